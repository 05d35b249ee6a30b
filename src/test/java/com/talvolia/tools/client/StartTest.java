/*
 * Checks the app start as Robolectric runs it. With no SIM the channel is cm; with CuSimApp's
 * China Unicom SIM it is cu and the IAP manager is off. The tests also start both launcher
 * activities, follow the lifecycle calls the Unity launcher forwards to analytics, and table-test
 * how a subscriber id maps to a SIM type, including the cached result.
 */
package com.talvolia.tools.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import com.talvolia.tools.client.IAP.SK_GenIap;
import com.talvolia.tools.client.IAP.SK_IapMgr;
import com.talvolia.tools.client.IAP.cncm.Sk_Iap;
import com.talvolia.tools.client.agent.SkLauncherActivity;
import com.talvolia.tools.client.agent.SkUnityLauncherActivity;
import com.talvolia.tools.client.utils.ApkHelper;

/** The app start, both launchers, the lifecycle, and the SIM rules. */
public class StartTest extends SdkTestBase {
	@Test
	public void appStartResolvesCmChannelWithoutSim() {
		SkApplication app = (SkApplication) RuntimeEnvironment.getApplication();
		assertSame(app, SkApplication.getSkApplication());
		assertEquals("cm", app.getChannelName());
		// Channel cm loads Sk_Iap from the cncm package.
		assertTrue(SK_IapMgr.getInstance().createIapInstance("cm") instanceof Sk_Iap);
		assertTrue(SK_IapMgr.getInstance().isEnable());
	}

	@Test
	public void unityStartAsksGameForProductsAndForwardsLifecycle() {
		ActivityController<SkUnityLauncherActivity> game = Robolectric
				.buildActivity(SkUnityLauncherActivity.class).setup();
		assertSame(game.get(), SkGameInterface.getMainActivity());
		// Only the Unity launcher asks the game for products; the plain launcher below sends Unity
		// nothing.
		assertEquals(Arrays.asList("ExternalSDKTools GetRegisterInfo cm"), logs("Unity"));
		assertTrue(logs("cmgame").contains("initializeApp " + SkUnityLauncherActivity.class.getName()));
		assertTrue(SK_IapMgr.getInstance().getPayListener() != null);

		// stop adds no analytics line, so the list grows only by onPause, onResume, onPause and
		// onDestroy.
		game.pause().resume().pause().stop().destroy();
		assertEquals(Arrays.asList("init()", "onResume()", "onPause()", "onResume()", "onPause()", "onDestroy()"),
				logs("SKAnalysis"));
	}

	@Test
	public void plainStartInitsWithoutUnity() {
		SkLauncherActivity act = Robolectric.buildActivity(SkLauncherActivity.class).setup().get();
		assertSame(act, SkGameInterface.getMainActivity());
		assertTrue(logs("cmgame").contains("initializeApp " + SkLauncherActivity.class.getName()));
		assertTrue(logs("Unity").isEmpty());
		assertEquals(Arrays.asList("init()", "onResume()"), logs("SKAnalysis"));
	}

	@Test
	@Config(application = CuSimApp.class)
	public void simPicksChannelAndUnloadableChannelFallsBack() throws Exception {
		// The start saw a China Unicom SIM; "cu" has no class, so the manager is off.
		assertEquals("cu", ((SkApplication) RuntimeEnvironment.getApplication()).getChannelName());
		// A channel whose class cannot be loaded falls back to SK_GenIap.
		assertTrue(SK_IapMgr.getInstance().createIapInstance("cu") instanceof SK_GenIap);
		assertFalse(SK_IapMgr.getInstance().isEnable());
		// This throws and fails the test unless the fallback still names a launcher class that can
		// be loaded.
		Class.forName(SK_IapMgr.getLauncherActivity());

		TelephonyManager tm = (TelephonyManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.TELEPHONY_SERVICE);
		// The cases expect prefixes 46000 and 46002 to give cm, 46001 cu and 46003 ct, an id
		// outside 460 to give cm, and no subscriber id to give null. Each id is also its assertion
		// message.
		String[][] cases = { { "460001", "cm" }, { "460021", "cm" }, { "460011", "cu" }, { "460031", "ct" },
				{ "310260", "cm" }, { null, null } };
		for (String[] c : cases) {
			set("com.talvolia.tools.client.utils.ApkHelper", "m_simType", null);
			shadowOf(tm).setSubscriberId(c[0]);
			assertEquals(c[0], c[1], ApkHelper.getSimString(tm));
		}
		// Without a SIM nothing is cached, so a SIM that shows up later is read.
		shadowOf(tm).setSubscriberId("460031");
		assertEquals("ct", ApkHelper.getSimString(tm));
		shadowOf(tm).setSubscriberId("460001");
		// The cached ct is kept even though the new id would give cm.
		assertEquals("ct", ApkHelper.getSimString(tm));
	}
}
