package cn.cmgame.billing.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;

/**
 * Stand-in for the cm billing service. No payment is made: every billing answers unpaid (FAILED)
 * unless a test's own call to setBillingResult has chosen another result.
 */
public class GameInterface {
	static final String TAG = "cmgame";
	static int billingResult = BillingResult.FAILED;

	public interface IPayCallback {
		void onResult(int resultCode, String billingIndex, Object obj);
	}

	public interface GameExitCallback {
		void onConfirmExit();

		void onCancelExit();
	}

	/** For tests only: the result that the next billings answer. */
	public static void setBillingResult(int resultCode) {
		billingResult = resultCode;
	}

	public static void initializeApp(Activity act) {
		Log.i(TAG, "initializeApp " + act.getClass().getName());
	}

	public static void doBilling(Activity act, boolean useSms, boolean repeated, String billingIndex,
			String cpParam, IPayCallback callback) {
		Log.i(TAG, "doBilling " + billingIndex + " result " + billingResult);
		// The callback runs on the caller's thread before doBilling returns, and no payment screen
		// is shown, where cm billing would first show its payment screen.
		callback.onResult(billingResult, billingIndex, null);
	}

	public static void exit(Activity act, final GameExitCallback callback) {
		new AlertDialog.Builder(act).setMessage("退出游戏？")
				.setPositiveButton("退出", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						callback.onConfirmExit();
					}
				}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						callback.onCancelExit();
					}
				}).show();
	}

	public static void viewMoreGames(Activity act) {
		Log.i(TAG, "viewMoreGames");
	}

	public static boolean isMusicEnabled() {
		return true;
	}
}
