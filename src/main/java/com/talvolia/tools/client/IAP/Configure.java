/*
 * Holds static, app-wide purchase settings and passes product registration on to SkyPayInfoMgr.
 * init asks the game's registration listener, if one was set in SkGameInterface.init, for the
 * products of the channel that SK_IapMgr has resolved. The listener can answer by calling
 * RegisterInfo once per product. SK_IapMgr.initSDK runs init just before the channel's own init,
 * so registered products exist when the channel starts.
 */
package com.talvolia.tools.client.IAP;

import com.talvolia.tools.client.SkGameInterface;

public class Configure {

	public static String appUserId;
	public static String appUserName;
	
	
	 
	public static String[] productId = 
		new String[]{
			"com.talvolia.unlockslot", 
			//单机计费点
			"com.talvolia.gold1",
			"com.talvolia.gold2",
			"com.talvolia.gold3",
			"com.talvolia.gold4",
			"com.talvolia.gold5",
			};//storageKey
	public static String[] moneyAmount=new String[]{
			"100",
			"101",
			"102",
			"103",
			"104",
			};
	public static String[] notFixMoneyCount= new String[]{
	};
	
	
    public static String[] productName= new String[]{
	    	
        	"解锁角色位置",
        	
        	"金币包1",
    		"金币包2",              
    		"金币包3",              
    		"金币包4",              
    		"金币包5",              
    		
    		"钻石包1",
    		
    		"钻石包2",              
    		"钻石包3",              
    		"钻石包4",              
    		"钻石包5", 
    		
    };
	public static String exchangeRate = "2";
	
	public static String appName = "";
	
	/**
	 * Wraps the arguments in an SkPayInfo keyed by productId; registering a productId that already
	 * exists replaces the earlier entry and logs an error.
	 */
	static public void RegisterInfo(String productId,String productName,String fee,String desc, String payCode){
		SkyPayInfoMgr.getInstance().register(new SkPayInfo( productId, productName, fee, desc,  payCode));
	}
	
	/**
	 * The channel name comes from SK_IapMgr.initIapChannel; with no listener set, nothing is
	 * requested and no products are registered here.
	 */
	public static void init(){
		SK_IapMgr iapmgr = SK_IapMgr.getInstance();
		SkGameInterface.onGetRegisterDatasLitsener litsener = SkGameInterface.getGetRegisterDatasLitsener();
		if(litsener != null)
			litsener.onAskRegisterData(iapmgr.getChannelName() );
	}
	/**这三句需要在iapMgr.init之前*/
	public static void setAppName(String name){
		appName = name;
	}
	public static void setAppUserName(String name){
		appUserName = name;
	}
	public static void setAppUserId(String id){
		appUserId = id;
	}
	static public void getText(String text){
		
		
	}

}
