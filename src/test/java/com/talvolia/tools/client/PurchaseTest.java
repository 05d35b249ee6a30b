/*
 * Starts the Unity launcher, then checks the product registry and each billing answer as Unity
 * receives it through logged UnitySendMessage lines. Billing answers FAILED unless
 * setBillingResult picks another code, and SdkTestBase sets FAILED again after each test.
 */
package com.talvolia.tools.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import cn.cmgame.billing.api.BillingResult;
import cn.cmgame.billing.api.GameInterface;

import com.talvolia.tools.client.IAP.SkyPayInfoMgr;
import com.talvolia.tools.client.agent.SkUnityLauncherActivity;

/** Products registered by the game, and a purchase's answer reaching Unity. */
public class PurchaseTest extends SdkTestBase {
	@Before
	public void startGame() {
		Robolectric.buildActivity(SkUnityLauncherActivity.class).setup();
	}

	@Test
	public void registeredProductIsKeptByIdAndRepeatReplacesIt() {
		SkGameInterface.RegisterInfo("com.talvolia.gold1", "金币包1", "100", "desc", "001");
		SkGameInterface.RegisterInfo("com.talvolia.gold1", "金币包1", "200", "desc", "002");
		// Both registrations use the same product id, so the second one is expected to replace the
		// first one's fee and pay code.
		assertEquals("200", SkyPayInfoMgr.getInstance().getInfo("com.talvolia.gold1").getFee());
		assertEquals("002", SkyPayInfoMgr.getInstance().getInfo("com.talvolia.gold1").getPayCode());
		assertNull(SkyPayInfoMgr.getInstance().getInfo("com.talvolia.gold2"));
	}

	@Test
	public void unpaidBillingReachesUnityAsFailed() {
		// No product is registered and no result is chosen, so the default FAILED answer is
		// expected.
		SkGameInterface.buyProduct("com.talvolia.gold1");
		// The code is appended with no separator: FAILED is 2, so the line ends in
		// com.talvolia.gold12. The first line is the start's request for products.
		assertEquals(Arrays.asList("ExternalSDKTools GetRegisterInfo cm",
				"ExternalSDKTools buyFailed com.talvolia.gold1" + BillingResult.FAILED), logs("Unity"));
		// Only a successful payment shows a toast.
		assertNull(ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void paidBillingReachesUnityWithToast() {
		GameInterface.setBillingResult(BillingResult.SUCCESS);
		SkGameInterface.buyProduct("com.talvolia.gold2");
		assertTrue(logs("Unity").contains("ExternalSDKTools buySuccess com.talvolia.gold2"));
		assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void cancelledBillingReachesUnityAsCancel() {
		GameInterface.setBillingResult(BillingResult.CANCELLED);
		SkGameInterface.buyProduct("com.talvolia.gold3");
		assertTrue(logs("Unity").contains("ExternalSDKTools buyCancel com.talvolia.gold3"));
	}

	@Test
	@Config(application = CuSimApp.class)
	public void disabledManagerAsksNoBilling() {
		// Even with SUCCESS chosen, the disabled "cu" manager never calls billing, and Unity gets
		// no buy answer.
		GameInterface.setBillingResult(BillingResult.SUCCESS);
		SkGameInterface.buyProduct("com.talvolia.gold1");
		assertTrue(logs("cmgame").isEmpty());
		assertEquals(Arrays.asList("ExternalSDKTools GetRegisterInfo cu"), logs("Unity"));
	}
}
