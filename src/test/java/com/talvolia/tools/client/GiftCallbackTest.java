/*
 * Replaces the gift SDK's native onGiftCallback with a shadow that records each gift. The test
 * sends two gifts and then none, and expects the record to hold both gifts in the order they were
 * sent.
 */
package com.talvolia.tools.client;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import com.syvalio.android.request.TWGiftCallback;
import com.syvalio.android.request.TWGiftCallbackNative;

/** The gift SDK's callback reaches the game's native side once per gift, in order. */
@Config(shadows = GiftCallbackTest.ShadowGiftNative.class, instrumentedPackages = "com.syvalio.android.request")
public class GiftCallbackTest extends SdkTestBase {
	/** Stands in for the game's native onGiftCallback. */
	@Implements(TWGiftCallbackNative.class)
	public static class ShadowGiftNative {
		/**
		 * This list is static, so it would keep gifts across tests in this class; only one test
		 * fills it.
		 */
		static final List<String> received = new ArrayList<String>();

		@Implementation
		public void onGiftCallback(String gift) {
			received.add(gift);
		}
	}

	@Test
	public void eachGiftReachesNativeInOrder() {
		TWGiftCallback callback = new TWGiftCallbackNative();
		callback.send(new String[] { "gold:100", "gem:5" });
		// An empty array is expected to reach the native side no times at all.
		callback.send(new String[0]);
		assertEquals(Arrays.asList("gold:100", "gem:5"), ShadowGiftNative.received);
	}
}
