/*
 * Abstract base for one payment channel. SK_IapMgr loads a subclass by reflection and forwards
 * purchase, exit, more-game and lifecycle calls to it. Subclasses report each purchase outcome
 * through buySuccess, buyFailed or buyCancel, which log it and relay it to the pay listener held
 * by SK_IapMgr.
 */
package com.talvolia.tools.client.IAP;

import com.talvolia.tools.client.utils.MetaMgr;
import com.talvolia.tools.client.utils.SKLog;

public  abstract class SK_BaseIAP  {
	boolean m_bEnable = true;
	String m_channel;
	
	public SK_BaseIAP(){
		super();
		m_bEnable = true;
	}
	public String m_iap_version = "1.0";
	/**
	 * The listener is fetched from SK_IapMgr on each call, so if setPayListener was never called,
	 * all three outcome methods throw NullPointerException.
	 */
	public void buyCancel(String productId) {
		SKLog.info("buyCancel:"+productId);
		SK_IapMgr.getInstance().getPayListener().onCancel(productId);
	}

	public void buyFailed(String productId,String reason) {
		SKLog.info("buyFailed:"+productId+" Error:"+reason);
		SK_IapMgr.getInstance().getPayListener().onFailed(productId,reason);
	}

	public void buySuccess(String productId) {
		SKLog.info("buySuccess:"+productId);
		SK_IapMgr.getInstance().getPayListener().onSuccess(productId);
	}

	String TAG = "IAPDEFAULT";
	/**
	 * disable(true) turns the channel off and disable(false) turns it back on; SK_IapMgr checks
	 * isEnable before forwarding buy, more-game and lifecycle calls.
	 */
	public void disable(boolean b ){
		m_bEnable = !b ;
	}
	public String getChannelName() {
		return m_channel;
	}
	public String getIapVersion() {
		return m_iap_version;
	}
	/**
	 * For example, with no sdk_gameLauncher meta value, this returns the SkLauncherActivity class
	 * name.
	 */
	public String getLauncherActivity() {
		// The sdk_gameLauncher meta value wins; without it, the plain launcher activity is used.
		String s =MetaMgr.getMeta("sdk_gameLauncher");
		if(s==null)
			s = "com.talvolia.tools.client.agent.SkLauncherActivity";
		return s;
	}
	public boolean isEnable(){
		return m_bEnable;
	}
	/**
	 * Defaults: no music of its own, but the SDK music setting is used; SK_IapMgr asks these only
	 * when both it and the channel are enabled.
	 */
	public boolean isMusicOn() {
		return false;
	}
	/**
	 * The lifecycle hooks do nothing by default and are reached through SK_IapMgr's onDestroy,
	 * onPause and onResume.
	 */
	protected void onDestroy() {
	}
	
	public   void onCreateApp() {
	}
	protected void onPause() {
	}

	protected void onResume() {
	}
	public void setChannelName(String _s) {
		this.m_channel = _s;
		
	}
	public boolean useSDKMusic() {

		return true;
	}
	abstract public   void buyProduct(String productId);
	abstract public   void exitGame();
	abstract public   void init();
	abstract public   void moreGame();
	abstract public   void uninit();
}
