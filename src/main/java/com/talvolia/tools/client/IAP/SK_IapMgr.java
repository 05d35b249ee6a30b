/*
 * Static singleton that chooses the payment channel and forwards every purchase and lifecycle call
 * to it. First the SIM type is mapped to a channel name through the sdk_storage meta value, or
 * through the default IAP. Then a class named from that name is loaded by reflection, and finally
 * Configure and the channel are initialized. initIapChannel must run before initIapClass, and
 * initIapClass before any call that uses m_iap. Static flags make the first two steps run once,
 * whether SkApplication or SkGameInterface.init reaches them first.
 */
package com.talvolia.tools.client.IAP;

import android.app.Activity;
import android.app.Application;

import com.talvolia.tools.client.SKManager;
import com.talvolia.tools.client.SkGameInterface;
import com.talvolia.tools.client.utils.ApkHelper;
import com.talvolia.tools.client.utils.MetaMgr;
import com.talvolia.tools.client.utils.SKLog;

import java.util.HashMap;

public class SK_IapMgr extends SKManager {
	final static int BUY_RES_SUCCESS = 0;
	final static int BUY_RES_FAILED = 1;
	final static int BUY_RES_CANCEL = 2;
	
	/**
	 * The channel name and ".Sk_Iap" are appended to this prefix to form the class to load.
	 */
	static final String format_iap = "com.talvolia.tools.client.IAP.cn";
	
	SK_BaseIAP m_iap;
	
	static SK_IapMgr m_instance;

	String m_iapName;
	String m_product;
	SkGameInterface.onResultLitsener m_litsener;
	/**
	 * Maps a SIM type to a channel name; iapMap caches one channel instance per name.
	 */
	HashMap<String ,String > sdkMap = new HashMap<String, String>();
	HashMap<String ,SK_BaseIAP > iapMap = new HashMap<String, SK_BaseIAP>();
	
	String Meta_sdk_map = "sdk_storage";
	
	/**
	 * These guards let onCreateApp and init(Activity) both call the setup steps while each step
	 * runs only once per process.
	 */
	static boolean hasInitChannel = false;
	static boolean hasInitIapClass = false;
	private Application m_app;

	/**
	 * m_product is recorded before the enable checks, so getCurrentProduct returns the last
	 * requested id even when the purchase is skipped.
	 */
	static public void buyProduct(String productId) {
		SK_IapMgr mgr = SK_IapMgr.getInstance();
		mgr.m_product = productId;
		if (!SK_IapMgr.getInstance().isEnable())
			return;
		if (!mgr.m_iap.isEnable())
			return;
		mgr.m_iap.buyProduct(productId);

	}
	
	/**
	 * Parses "key-value;key-value", so "cm-alpha;ct-beta" maps cm to alpha and ct to beta. An
	 * entry without "-" throws ArrayIndexOutOfBoundsException at mp[1]. A missing or empty meta
	 * value yields only cm to cm.
	 */
	private void createSdkMap(){
		String map_str = MetaMgr.getMeta(Meta_sdk_map);
		if(map_str == null || map_str.isEmpty())
			{
			sdkMap.put("cm", "cm");//sim 
			return;}
		String []map = map_str.split(";");
		String []mp = null;
		for(String s: map){
			mp = s.split("-");
			sdkMap.put(mp[0], mp[1]);
		}

	}
	
	/**
	 * A SIM type with no mapping falls back to MetaMgr.getDefaultIap.
	 */
	private String determineSdk(String simType){
		return sdkMap.containsKey(simType)?sdkMap.get(simType): MetaMgr.getDefaultIap();//sim 
	}

	/**
	 * With no channel instance yet, the process is killed outright.
	 */
	static public void exitGame() {
		SK_IapMgr mgr = SK_IapMgr.getInstance();
		if (mgr.m_iap != null)
			mgr.m_iap.exitGame();
		else 
			SkGameInterface.forceExit();
	}

	static public String getCurrentProduct() {
		return SK_IapMgr.getInstance().m_product;
	}

	 
	static public SK_IapMgr getInstance() {
		if (m_instance == null)
			m_instance = new SK_IapMgr();
		return m_instance;

	}

	 
	static public String getLauncherActivity() {
		return getInstance().m_iap.getLauncherActivity();
	}

	/**
	 * Order matters: channel name, then class, then SDK. The first two do nothing here if
	 * onCreateApp already ran them.
	 */
	static public void init(Activity act) {
		initIapChannel();
		initIapClass();
		initSDK();
	}
	/**
	 * With no name, SkGameInterface.exitGame comes back to exitGame here while m_iap is still
	 * null, so the process is killed.
	 */
	static public void initIapChannel(){
		if(hasInitChannel )return;
		hasInitChannel = true;
		SK_IapMgr mgr = SK_IapMgr.getInstance();
		mgr.createSdkMap();
		mgr.m_iapName = mgr.determineSdk(ApkHelper.getSimType());
		System.out.println("iapname = "+mgr.m_iapName);
		if(mgr.m_iapName == null || mgr.m_iapName.isEmpty())
			SkGameInterface.exitGame();
		else
			mgr.m_iapName = mgr.m_iapName.trim();

	}
	/**
	 * Needs m_iapName from initIapChannel; the same name is then stored on the instance as its
	 * channel name.
	 */
	static public void initIapClass(){
		if(hasInitIapClass )return;
		hasInitIapClass = true;
		SK_IapMgr mgr = SK_IapMgr.getInstance();
		mgr.m_iap = mgr.createIapInstance(mgr.m_iapName );
		mgr.m_iap.setChannelName( mgr.m_iapName );
	}
	/**
	 * Configure.init runs first so that products can be registered before the channel starts. This
	 * step is not guarded, so each call repeats both parts.
	 */
	static public void initSDK(){
		Configure.init();
		SK_IapMgr.getInstance().m_iap.init();
	}
	/**
	 * Returns true when the manager or the channel is disabled. A failed class load disables the
	 * manager, so the fallback channel is never asked.
	 */
	static public boolean isMusicOn() {
		if (!SK_IapMgr.getInstance().isEnable())
			return true;
		SK_IapMgr mgr = SK_IapMgr.getInstance();
		return mgr.m_iap.isEnable() ? mgr.m_iap.isMusicOn() : true;

	}

	static public void moreGame() {
		if (!getInstance().isEnable())
			return;
		SK_IapMgr mgr = SK_IapMgr.getInstance();
		if (mgr.m_iap.isEnable())
			mgr.m_iap.moreGame();
	}

	 
	/**
	 * Lets the channel's onCreateApp hook run at process start, before any Activity exists.
	 */
	static public void onCreateApp(Application app) {
		
		initIapChannel();
		initIapClass();
		SK_IapMgr.getInstance().m_iap.onCreateApp();
	}

	/**
	 * Unlike isMusicOn, this returns true when the manager is off but false when only the channel
	 * is off.
	 */
	static public boolean useSDKMusic() {
		if (!SK_IapMgr.getInstance().isEnable())
			return true;
		SK_IapMgr mgr = SK_IapMgr.getInstance();
		return mgr.m_iap.isEnable() ? mgr.m_iap.useSDKMusic() : false;
	}

	 
	public SK_IapMgr() {
		super();
	}
	/**根据名字创建不同渠道的实例*/
	public SK_BaseIAP createIapInstance(String iapName) {
		// A cached name returns the earlier instance and leaves the manager's enable flag
		// unchanged.
		if(iapMap.containsKey(iapName)) {
			return iapMap.get(iapName);
		}
		SK_BaseIAP iap = null;
		// e.g. the name "cm" loads com.talvolia.tools.client.IAP.cncm.Sk_Iap.
		String className = format_iap+iapName+".Sk_Iap";
		try{
			Class cls = Class.forName(className);
			if(cls == null) {
				SKLog.error("iap mgr init failed 1");
				disable(true);
				iap= new SK_GenIap();//iap初始化装饰类
			} else {
				// Needs an accessible no-argument constructor; a loaded class that is not an
				// SK_BaseIAP throws ClassCastException, which is not caught here.
				iap= (SK_BaseIAP) cls.newInstance();
				disable(false);
			}
		} catch (ClassNotFoundException e) {
			disable(true);
			SKLog.error("iap mgr init failed 2");
			iap= new SK_GenIap();
		} catch (InstantiationException e) {
			disable(true);
			SKLog.error("iap mgr init failed 3");
			iap= new SK_GenIap();
		} catch (IllegalAccessException e) {
			disable(true);
			SKLog.error("iap mgr init failed 4");
			iap= new SK_GenIap();
		}
		// The fallback is cached as well, so a name that failed to load keeps getting the
		// fallback.
		iapMap.put(iapName,iap);
		return iap;
	}
	/**
	 * init runs on every call, including cache hits.
	 */
	public SK_BaseIAP getIapInstance(String iapName) {
	        SK_BaseIAP iap = createIapInstance(iapName);
	        iap.init();
	        return iap;
	}
	
	/**
	 * Stays null until initIapChannel has run.
	 */
	public String getChannelName() {
		return getInstance().m_iapName;
	}
	public SkGameInterface.onResultLitsener getPayListener() {
		return m_litsener;
	}
	/**
	 * onDestroy, onPause and onResume forward only when both the manager and the channel are
	 * enabled.
	 */
	public void onDestroy() {
		if (!getInstance().isEnable())
			return;
		SK_IapMgr mgr = SK_IapMgr.getInstance();
		if (mgr.m_iap.isEnable())
			mgr.m_iap.onDestroy();
	}
	
	public void onPause() {
		if (!getInstance().isEnable())
			return;
		SK_IapMgr mgr = SK_IapMgr.getInstance();
		if (mgr.m_iap.isEnable())
			mgr.m_iap.onPause();
	}

	 
	 
	public void onResume() {
		if (!getInstance().isEnable())
			return;
		SK_IapMgr mgr = SK_IapMgr.getInstance();
		if (mgr.m_iap.isEnable())
			mgr.m_iap.onResume();
	}

	 
	public void setPayListener(SkGameInterface.onResultLitsener litsener) {
		this.m_litsener = litsener;
	}

}
