/*
 * Runs each SDK test under Robolectric and provides helpers to rewrite manifest meta-data, set
 * static fields and read logged lines. It also provides an application that starts on a China
 * Unicom SIM.
 */
package com.talvolia.tools.client;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.telephony.TelephonyManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import cn.cmgame.billing.api.BillingResult;
import cn.cmgame.billing.api.GameInterface;

/**
 * Robolectric keeps static fields from one test to the next, so each test ends by clearing the
 * SDK's singletons: the next one then starts as a new process would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class SdkTestBase {
	/**
	 * Started on a China Unicom SIM, with sdk_storage mapping it to the channel "cu", which has no
	 * class.
	 */
	public static class CuSimApp extends SkApplication {
		@Override
		public void onCreate() {
			// The SIM and the meta-data are both set before super.onCreate, so SkApplication sees
			// them while it picks its channel.
			shadowOf((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).setSubscriberId("460011234");
			putMeta(this, "sdk_storage", "cm-cm;cu-cu");
			super.onCreate();
		}
	}

	@After
	public void clearSingletons() throws Exception {
		set("com.talvolia.tools.client.SkGameInterface", "m_instance", null);
		set("com.talvolia.tools.client.SkGameInterface", "m_GetRegisterDatasLitsener", null);
		set("com.talvolia.tools.client.IAP.SK_IapMgr", "m_instance", null);
		set("com.talvolia.tools.client.IAP.SK_IapMgr", "hasInitChannel", false);
		set("com.talvolia.tools.client.IAP.SK_IapMgr", "hasInitIapClass", false);
		set("com.talvolia.tools.client.IAP.SkyPayInfoMgr", "_instance", null);
		set("com.talvolia.tools.client.utils.ApkHelper", "m_simType", null);
		set("com.talvolia.tools.client.utils.MetaMgr", "info", null);
		set("com.talvolia.tools.client.utils.SKLog", "m_instance", null);
		set("com.talvolia.tools.client.analysis.SKAnalysisManager", "_instance", null);
		set("com.talvolia.tools.client.login.LoginMgr", "_instance", null);
		// The billing result chosen in GameInterface is static too, and FAILED is its starting
		// value.
		GameInterface.setBillingResult(BillingResult.FAILED);
	}

	/** Changes a manifest meta-data value as the package manager answers it. */
	static void putMeta(Context app, String key, String value) {
		// This assumes the manifest declares meta-data; if metaData is null, this line throws. A
		// null value reads back the same as a missing key.
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
				.applicationInfo.metaData.putString(key, value);
	}

	static void set(String className, String field, Object value) throws Exception {
		// Only static fields can be set, because the target object is null. A primitive field such
		// as hasInitChannel takes a boxed Boolean.
		Field f = Class.forName(className).getDeclaredField(field);
		f.setAccessible(true);
		f.set(null, value);
	}

	/** The messages logged under tag, after the main looper has run what was posted to it. */
	static List<String> logs(String tag) {
		// Idling first lets log calls that were posted to the main thread land before the read.
		// The list keeps log order and holds every line from the current test, so callers compare
		// counts to spot new lines.
		shadowOf(Looper.getMainLooper()).idle();
		List<String> msgs = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			msgs.add(item.msg);
		}
		return msgs;
	}
}
