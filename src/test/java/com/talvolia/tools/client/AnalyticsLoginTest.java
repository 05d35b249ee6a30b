/*
 * Starts the Unity launcher before each test, then checks which analytics and sign-in calls reach
 * their backends by reading the lines those backends log. Analytics changes backend when the
 * analykey meta-data is rewritten and read again, and sign-in changes backend through
 * LoginMgr.init and enable.
 */
package com.talvolia.tools.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import com.talvolia.tools.client.agent.SkUnityLauncherActivity;
import com.talvolia.tools.client.analysis.SKAnalysisManager;
import com.talvolia.tools.client.login.LoginMgr;
import com.talvolia.tools.client.utils.MetaMgr;

/** Analytics calls and the channel's sign-in, once the game has started. */
public class AnalyticsLoginTest extends SdkTestBase {
	@Before
	public void startGame() {
		Robolectric.buildActivity(SkUnityLauncherActivity.class).setup();
	}

	/**
	 * The order matters: MetaMgr keeps meta-data, so it is read again after putMeta, and init runs
	 * last so that the manager picks its backend from the new key.
	 */
	static void setAnalyKey(String value) {
		putMeta(RuntimeEnvironment.getApplication(), "analykey", value);
		MetaMgr.setMetaData();
		SKAnalysisManager.getInstance().init();
	}

	@Test
	public void analyticsCallsReachBackend() {
		SKAnalysisManager.pay(600, "com.talvolia.gold1", 1, 600, 3);
		SKAnalysisManager.startLevel("1-1");
		SKAnalysisManager.onEvent("open_shop");
		// The list opens with init() and onResume() because the activity start in startGame has
		// already reached the backend.
		assertEquals(Arrays.asList("init()", "onResume()", "pay(600,com.talvolia.gold1,1,600,3)",
				"startLevel(1-1)", "onEvent(open_shop)"), logs("SKAnalysis"));
		assertEquals("cm", SKAnalysisManager.getChannelId());
	}

	@Test
	public void analyticsOffForNoneMissingKeyOrAbsentClass() {
		for (String key : new String[] { "none", null, ".absent" }) {
			// Each key starts from ".stub" with channel "cm", so the "unuse" checked afterwards
			// comes from that key alone. The key is also the assertion message that names the
			// failing case.
			setAnalyKey(".stub");
			assertEquals("cm", SKAnalysisManager.getChannelId());
			setAnalyKey(key);
			int logged = logs("SKAnalysis").size();
			SKAnalysisManager.onEvent("open_shop");
			assertEquals(key, logged, logs("SKAnalysis").size());
			assertEquals(key, "unuse", SKAnalysisManager.getChannelId());
		}
	}

	@Test
	public void loginReachesChannelOnlyWhenEnabled() {
		LoginMgr.init("cm");
		LoginMgr.getInstance().login();
		assertTrue(logs("SkAuth").isEmpty());
		LoginMgr.enable(true);
		LoginMgr.getInstance().login();
		// getLocalClassName drops the app package com.talvolia.tools.client, which leaves
		// agent.SkUnityLauncherActivity.
		assertEquals(Arrays.asList("login on agent.SkUnityLauncherActivity"), logs("SkAuth"));
		LoginMgr.init("xx");
		LoginMgr.getInstance().login();
		// After init("xx") no further sign-in line is expected.
		assertEquals(Arrays.asList("login on agent.SkUnityLauncherActivity"), logs("SkAuth"));
	}
}
