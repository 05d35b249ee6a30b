/*
 * Value object for one purchasable item. productId is its key in SkyPayInfoMgr, the name, fee and
 * description are kept as strings, and payCode is a channel payment code.
 */
package com.talvolia.tools.client.IAP;

public class SkPayInfo {
	String productId;
	String productName;
	/**
	 * Kept as given; nothing here parses or checks the amount.
	 */
	String fee;
	String desc;
	String payCode;
	 
	
	public SkPayInfo(String productId,String productName,String fee,String desc, String payCode){
		this.productId = productId;
		this.productName = productName;
		this.fee = fee;
		this.desc = desc;
		this.payCode = payCode;
	}
	public String getDesc() {
		return desc;
	}
	public String getFee() {
		return fee;
	}
	public String getPayCode() {
		return payCode;
	}
	public String getProductId() {
		return productId;
	}
	public String getProductName() {
		return productName;
	}
	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setFee(String fee) {
		this.fee = fee;
	}
	/**
	 * Changing productId after registration does not re-key the entry already stored in
	 * SkyPayInfoMgr.
	 */
	public void setProductId(String productId) {
		this.productId = productId;
	}
	/**
	 * Despite its name, this sets payCode, not productId.
	 */
	public void setProductIdFor360(String payCode) {
		this.payCode = payCode;
	}
	public void setProductName(String productName) {
		this.productName = productName;
	}
	
	
	
	
}
