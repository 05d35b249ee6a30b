/*
 * Bridges the carrier billing SDK's GameInterface into the SK_BaseIAP contract. init stores the
 * main activity from SkGameInterface and initializes the SDK with it. buyProduct, exitGame and
 * moreGame all reuse that stored activity, so init must run before them. A purchase starts on the
 * UI thread, and the SDK answers through payCallback, which turns the result code into the base
 * class's buySuccess, buyCancel or buyFailed.
 */
package com.talvolia.tools.client.IAP.cncm;

import android.app.Activity;

import cn.cmgame.billing.api.BillingResult;
import cn.cmgame.billing.api.GameInterface;

import com.talvolia.tools.client.IAP.SK_BaseIAP;
import com.talvolia.tools.client.IAP.SkPayInfo;
import com.talvolia.tools.client.IAP.SkyPayInfoMgr;
import com.talvolia.tools.client.SkGameInterface;
import com.talvolia.tools.client.utils.SKLog;

public class Sk_Iap extends SK_BaseIAP {

	String m_iap_version = "v20121";
	Activity m_act;
	String TAG  ="IAPCM";
	@Override
	public void init() {
		SKLog.error("init()");
		m_act = SkGameInterface.getMainActivity();
		GameInterface.initializeApp(m_act);
		
	}

	@Override
	public void uninit() {
	}


	@Override
	public void exitGame() {
		// Confirming exit kills this process at once, with no normal activity teardown; cancelling
		// leaves the game running untouched.
		GameInterface.exit(m_act, new GameInterface.GameExitCallback() {
			@Override
			public void onConfirmExit() {
				android.os.Process.killProcess(android.os.Process.myPid());
			}

			@Override
			public void onCancelExit() {
			}
		});

	}

	/**
	 * A success credits the item by billing index and shows a toast; a cancel or any other result
	 * reaches buyCancel or buyFailed, with the result code as the reason.
	 */
	GameInterface.IPayCallback payCallback = new GameInterface.IPayCallback() {
		@Override
		public void onResult(int resultCode, String billingIndex, Object obj) {
			if (resultCode == BillingResult.SUCCESS) {
				buySuccess(billingIndex);
				SkGameInterface.showToast("支付成功");
			} else if (resultCode == BillingResult.CANCELLED) {
				buyCancel(billingIndex);
			} else {
				buyFailed(billingIndex, String.valueOf(resultCode));
			}
		}
	};

	@Override
	public void buyProduct(final String id) {
		SKLog.error(TAG+":buyProduct("+id+")");
		// m_act is only set by init, so calling this before init throws a NullPointerException
		// here.
		m_act.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				GameInterface.doBilling(m_act, true, true, id, null,payCallback);
			}
		});
	}

	@Override
	public String getIapVersion() {
		return m_iap_version;
	}

	@Override
	public void moreGame() {
		GameInterface.viewMoreGames(m_act);
	}
	@Override
	public boolean useSDKMusic(){
		System.out.println("useSDKMusic ");
		return true ;
	}
	@Override
	public boolean  isMusicOn (){
		// The logged value and the returned value come from two separate SDK calls.
		System.out.println("isMusicOn "+GameInterface.isMusicEnabled());
		return GameInterface.isMusicEnabled();
	}
	SkPayInfo getPayInfo(String id) {
		return SkyPayInfoMgr.getInstance().getInfo(id);
	}
	@Override
	public String getLauncherActivity() {
		// Names the SDK's own opening activity rather than one of this package's activities.
		return "cn.cmgame.billing.api.GameOpenActivity";
	}

}
