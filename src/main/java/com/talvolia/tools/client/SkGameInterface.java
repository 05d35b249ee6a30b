/*
 * Static facade through which the game reaches the SDK. SkApplication calls onCreateApp, and the
 * game's Activity then calls init, which loads meta data, sets up SK_IapMgr and starts the
 * analysis manager. Purchases, exit, more-game, music queries and lifecycle calls are passed to
 * SK_IapMgr, and lifecycle calls also go to the analysis manager. Toasts go through a main-looper
 * Handler, and the quit dialog runs on the Activity's UI thread.
 */
package com.talvolia.tools.client;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.talvolia.tools.client.IAP.Configure;
import com.talvolia.tools.client.IAP.SK_IapMgr;
import com.talvolia.tools.client.analysis.SKAnalysisManager;
import com.talvolia.tools.client.utils.MetaMgr;

/**SDK的对外接口*/
public class SkGameInterface {
	static SkGameInterface m_instance=null;
	/**
	 * Static so that Configure.init can read it while SK_IapMgr.init runs.
	 */
	static onGetRegisterDatasLitsener m_GetRegisterDatasLitsener = null; 
	static final int SHOW_TOAST = 1;
	
	SK_IapMgr m_iapMgr;
	Activity m_act;
	SKAnalysisManager m_analysisMgr;
	
	static final String VERSION_NAME = "1.0";
	private static Application m_app;
	/**
	 * Bound to the main looper, so showToast can be called from any thread.
	 */
	Handler handler = new Handler(Looper.getMainLooper())
	{
		@Override
		public void handleMessage(Message msg)
		{
			switch (msg.what)
			{
				case SHOW_TOAST:
				{
					// Uses the Activity stored by init as the toast's context.
					Toast.makeText(getMainActivity(), (String)msg.obj, Toast.LENGTH_SHORT).show();
					break;
				}
			}
			super.handleMessage(msg);
		}
	};
	
	/** 添加注册点*/
	public static void RegisterInfo(String productId,String productName,String fee,String desc,String payCode){
		Configure.RegisterInfo(productId,productName,fee,desc,payCode);
	}
	/** 调用购买接口*/
	public static void buyProduct(String productId) {
		SK_IapMgr.buyProduct(productId);
	}
	/** 调用游戏退出*/
	public static void exitGame() {
		SK_IapMgr.exitGame();
	}
	/** 直接结束进程*/
	public static void forceExit(){
		android.os.Process.killProcess(android.os.Process.myPid()); 
	}
	
	/**
	 * m_iapMgr is set only in init, so calling this before init throws NullPointerException.
	 */
	public static String getChannelName(){
		return getInstance().m_iapMgr.getChannelName();
	}
	public static onGetRegisterDatasLitsener getGetRegisterDatasLitsener(){
		return m_GetRegisterDatasLitsener;
	}
	public static SkGameInterface getInstance(){
		if(m_instance == null)
			m_instance= new SkGameInterface();
		return m_instance;
	}
	public static Activity getMainActivity(){
		return getInstance().m_act;
	}
	public static Application getMainApplication(){
		return m_app;
	}
	/** SDK初始化函数 用于当处在游戏的Activity.OnCreate需调用*/
	public static void init(Activity act,onGetRegisterDatasLitsener _litsener) {
		m_GetRegisterDatasLitsener = _litsener;
		SkGameInterface inst = getInstance();
		inst.m_act = act;
		inst.m_iapMgr = SK_IapMgr.getInstance();
		MetaMgr.setMetaData();
		SK_IapMgr.init(act);
		inst.m_analysisMgr = SKAnalysisManager.getInstance();
		inst.m_analysisMgr.init();
	}
	/**
	 * With no listener, no product registration is requested.
	 */
	public static void init(Activity act) {
		init(act,null);
	}
	/**平台音乐开关*/
	public static boolean isMusicOn() {
		return SK_IapMgr.isMusicOn();
	}
	/** 调用更多游戏接口*/
	public static void moreGame() {
		SK_IapMgr.moreGame();
	}
	/**
	 * Called from SkApplication.onCreate; init later calls setMetaData again.
	 */
	public static void onCreateApp(Application app){
		m_app = app;
		MetaMgr.setMetaData();
		SK_IapMgr.onCreateApp(app);
	}
	/** 生命周期接口*/
	public static void onDestroy() {
		SkGameInterface inst = getInstance();
		inst.m_iapMgr = SK_IapMgr.getInstance();
		if(inst.m_iapMgr != null) inst.m_iapMgr.onDestroy();
		inst.m_analysisMgr = SKAnalysisManager.getInstance();
		if(inst.m_analysisMgr != null)inst.m_analysisMgr.onDestroy();
	}
	/** 生命周期接口*/
	public static void onPause() {
		SkGameInterface inst = getInstance();
		inst.m_iapMgr = SK_IapMgr.getInstance();
		if(inst.m_iapMgr != null) inst.m_iapMgr.onPause();
		inst.m_analysisMgr = SKAnalysisManager.getInstance();
		if(inst.m_analysisMgr != null)inst.m_analysisMgr.onPause();
	}
	/** 生命周期接口*/
	public static void onResume() {
		SkGameInterface inst = getInstance();
		inst.m_iapMgr = SK_IapMgr.getInstance();
		if(inst.m_iapMgr != null) inst.m_iapMgr.onResume();
		inst.m_analysisMgr = SKAnalysisManager.getInstance();
		if(inst.m_analysisMgr != null)inst.m_analysisMgr.onResume();
	}
	public static void uninit() {
		
		
	}
	public static void setAppName(String appName){
		Configure.setAppName(appName);
	}
	public static void setAppUserName(String appUserName){
		Configure.setAppUserName(appUserName);
	}
	public static void setAppUserId(String appUserId){
		Configure.setAppUserId(appUserId);
	}
	
	/** 结算回调函数*/
	public static void setPayListener(onResultLitsener _litsener){
		SK_IapMgr.getInstance().setPayListener(_litsener);
	}
	/**
	 * Resource ids are looked up by name at runtime; a missing string gives id 0, and getString
	 * then throws Resources.NotFoundException.
	 */
	public static void showQuitPrompt() {
		Activity ct = SkGameInterface.getMainActivity();
		if (ct != null) {
			ct.runOnUiThread(new Runnable() {
				
				public void run() {
					Activity ct = SkGameInterface.getMainActivity();
					int messageResId = ct.getResources().getIdentifier(
							"sky_quit_msg", "string", ct.getPackageName());

					int okResId = ct.getResources().getIdentifier("sky_ok",
							"string", ct.getPackageName());

					int cancelResId = ct.getResources().getIdentifier(
							"sky_cancel", "string", ct.getPackageName());
					AlertDialog.Builder dialog = new AlertDialog.Builder(ct);
					dialog.setMessage(ct.getString(messageResId));

					// The negative button carries the "ok" text and kills the process, while the
					// positive button carries "cancel" and only closes the dialog.
					dialog.setNegativeButton(ct.getString(okResId),
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									SkGameInterface.forceExit();
								}
							});

					dialog.setPositiveButton(ct.getString(cancelResId),
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							});
					dialog.show();
				}
			});
		}
	}
	
	

	/**
	 * Posts the text to the main-looper handler, so the toast appears on the UI thread.
	 */
	public static void showToast(String msg){
		Message m = getInstance().handler.obtainMessage(SHOW_TOAST);
		m.obj = msg;
		m.sendToTarget();
	}
	public static boolean useSDKMusic() {
		return SK_IapMgr.useSDKMusic();
	}


	/**
	 * Receives the resolved channel name, so the game can register products for that channel.
	 */
	public  interface onGetRegisterDatasLitsener{
		public void onAskRegisterData(String channelName);
		
	}
	/**
	 * SK_BaseIAP's buySuccess, buyCancel and buyFailed relay each purchase outcome here.
	 */
	public interface onResultLitsener{
		
		public void onSuccess(String productId) ;
		public void onCancel(String productId) ; 
		public void onFailed(String productId,String errorReason) ;
		
	}
}
