/*
 * Runs the full activity lifecycle once and prints every log line without making any assertions.
 * It does not extend SdkTestBase, so no singletons are cleared, which a single run does not need.
 */
package com.talvolia.tools.client;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import com.talvolia.tools.client.agent.SkUnityLauncherActivity;

/**
 * The start, as Android does it: SkApplication from the manifest, then the Unity launcher through
 * create, start and resume, then pause, resume and destroy. Prints the log lines the run wrote.
 * Run with: mvn -q test -Dtest=LaunchGame
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchGame {
	@Test
	public void launch() {
		ActivityController<SkUnityLauncherActivity> game = Robolectric
				.buildActivity(SkUnityLauncherActivity.class).create().start().resume();
		game.pause().resume().pause().stop().destroy();
		// getLogs holds every tag in the order the lines were logged, including the Unity, cmgame
		// and SKAnalysis lines.
		for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
			System.out.println(item.tag + ": " + item.msg);
		}
	}
}
