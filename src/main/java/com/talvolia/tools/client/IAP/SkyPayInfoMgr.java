/*
 * Lazily created singleton registry of SkPayInfo keyed by product id, filled through
 * Configure.RegisterInfo and read through getInfo.
 */
package com.talvolia.tools.client.IAP;

import com.talvolia.tools.client.utils.SKLog;

import java.util.HashMap;

public class SkyPayInfoMgr {
	
	
	static SkyPayInfoMgr _instance = null;
	
	String TAG = "SkyPayInfoMgr";
	
	HashMap<String, SkPayInfo> info = new HashMap<String, SkPayInfo>();
	
	
	public static SkyPayInfoMgr getInstance() {
		if (_instance == null) {
			_instance = new SkyPayInfoMgr();
		}
		return _instance;
	}
	
	/**
	 * Returns null for an unknown key.
	 */
	public SkPayInfo  getInfo(String key) {
		if (!info.containsKey(key)) {
			return null;
		}
		return info.get(key);
	}

	/**
	 * A null info is ignored, and a duplicate id logs an error and replaces the old entry. The
	 * method is package-private, so only the IAP package can register.
	 */
	void register(SkPayInfo _info){
		if(_info != null ){
			if(info.containsKey(_info.getProductId())){
				SKLog.error("ITEM multi register! Overwite!");
			}
			info.put(_info.getProductId(), _info);
		}
	}
}
