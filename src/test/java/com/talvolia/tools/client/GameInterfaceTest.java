/*
 * Checks the static calls the game makes on SkGameInterface after the Unity launcher starts. These
 * cover exiting through the channel's dialog or directly, the quit prompt, more games and music,
 * toasts sent from other threads, channel and user data, and the log switch. Dialog tests click a
 * button and then read Robolectric's record of a killed process.
 */
package com.talvolia.tools.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.Process;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import com.talvolia.tools.client.IAP.Configure;
import com.talvolia.tools.client.IAP.SK_IapMgr;
import com.talvolia.tools.client.agent.SkUnityLauncherActivity;
import com.talvolia.tools.client.utils.ApkHelper;
import com.talvolia.tools.client.utils.SKLog;

/** What the game calls on SkGameInterface once it has started. */
public class GameInterfaceTest extends SdkTestBase {
	@Before
	public void startGame() {
		Robolectric.buildActivity(SkUnityLauncherActivity.class).setup();
	}

	static AlertDialog latestDialog() {
		return (AlertDialog) ShadowAlertDialog.getLatestDialog();
	}

	/** Clicks a button of the latest dialog and runs what the click posted; true if it exited. */
	static boolean clickExits(int which) {
		latestDialog().getButton(which).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Once a kill is recorded, wasKilled stays true for the rest of the test, so callers click
		// the button that should not exit first.
		return ShadowProcess.wasKilled(Process.myPid());
	}

	@Test
	public void exitAsksChannelToConfirm() {
		SkGameInterface.exitGame();
		// In the exit dialog of cm billing, negative calls onCancelExit and positive calls
		// onConfirmExit.
		assertFalse(clickExits(DialogInterface.BUTTON_NEGATIVE));
		SkGameInterface.exitGame();
		assertTrue(clickExits(DialogInterface.BUTTON_POSITIVE));
	}

	@Test
	public void exitWithoutChannelForcesExit() throws Exception {
		set("com.talvolia.tools.client.IAP.SK_IapMgr", "m_instance", null);
		// With no IAP manager there is no channel dialog to ask, so exitGame is expected to kill
		// the process at once.
		SkGameInterface.exitGame();
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void quitPromptOkLabelExits() {
		SkGameInterface.showQuitPrompt();
		AlertDialog dialog = latestDialog();
		assertEquals("确定要退出游戏吗？", shadowOf(dialog).getMessage().toString());
		// The positive button is labelled 取消 (cancel) and the negative one 确定 (OK), so the test
		// follows the labels: cancel keeps the game running and OK exits.
		assertEquals("取消", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		assertEquals("确定", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
		assertFalse(clickExits(DialogInterface.BUTTON_POSITIVE));
		SkGameInterface.showQuitPrompt();
		assertTrue(clickExits(DialogInterface.BUTTON_NEGATIVE));
	}

	@Test
	public void moreGamesAndMusicReachChannel() {
		SkGameInterface.moreGame();
		assertTrue(logs("cmgame").contains("viewMoreGames"));
		assertTrue(SkGameInterface.isMusicOn());
		assertTrue(SkGameInterface.useSDKMusic());
	}

	@Test
	public void toastFromAnotherThreadShows() throws Exception {
		// showToast is called off the main thread and is expected to pass the toast to the main
		// looper, which only the idle below runs.
		Thread worker = new Thread(() -> SkGameInterface.showToast("hello"));
		worker.start();
		worker.join();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("hello", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void channelLauncherAndAppUserData() {
		assertEquals("cm", SkGameInterface.getChannelName());
		assertEquals("cm", ((SkApplication) RuntimeEnvironment.getApplication()).getChannelName());
		// For channel cm, the launcher activity is GameOpenActivity from cm billing.
		assertEquals("cn.cmgame.billing.api.GameOpenActivity", SK_IapMgr.getLauncherActivity());
		SkGameInterface.setAppName("game");
		SkGameInterface.setAppUserName("player");
		SkGameInterface.setAppUserId("42");
		assertEquals("game", Configure.appName);
		assertEquals("player", Configure.appUserName);
		assertEquals("42", Configure.appUserId);
	}

	@Test
	public void logIsOffUntilInitAndResourcesResolve() {
		// SKLog starts off, so this failed purchase writes no SkGame line until init(true) is
		// called.
		SkGameInterface.buyProduct("com.talvolia.gold1");
		assertTrue(logs("SkGame").isEmpty());
		SKLog.init(true);
		SkGameInterface.buyProduct("com.talvolia.gold1");
		// Error:2 is BillingResult.FAILED, the default answer of GameInterface.
		assertTrue(logs("SkGame").contains("buyFailed:com.talvolia.gold1 Error:2"));
		assertEquals("确定", ApkHelper.getResString("sky_ok"));
	}
}
