/*
 * Tests of the Tencent charge through the adapter's payment call, with handle 12 as the result
 * handle. Each test starts unpaid with no recorded request, so the request the payment builds can
 * be read from UnipayPlugAPI.lastRequest.
 */
package com.alsalin.game.market.pay.tencent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.alsalin.game.market.AndroidNativeAdapter;
import com.alsalin.game.market.pay.ChargeBase;
import com.tencent.msdk.consts.EPlatform;
import com.tencent.tmgp.hqfymarket.StartedGame;
import com.tencent.unipay.plugsdk.UnipayPlugAPI;
import com.tencent.unipay.request.UnipayGameRequest;

import java.util.List;

import org.junit.Test;

public class ChargeTencentTest extends StartedGame {
	@Test
	public void qqPaymentSendsTheRequestAndReportsUnpaid() {
		login(EPlatform.ePlatform_QQ, "pay");
		AndroidNativeAdapter.payment("#gem|60", 11, 12, 13);
		// From "#gem|60", the request is expected to carry "60" as the save value and the result
		// to give handle 12 "gem|release" even though the answer is unpaid.
		assertEquals(List.of("1:", "12:gem|release"), lua());
		UnipayGameRequest request = UnipayPlugAPI.lastRequest;
		assertEquals("60", request.saveValue);
		assertEquals("ePlatform_QQ-open", request.openId);
		// QQ pays with its session type and the pay token as open key.
		assertEquals("kp_actoken", request.sessionType);
		assertEquals("pay", request.openKey);
		// The request must name a drawable that really exists in the app.
		assertNotNull(activity.getDrawable(request.resId));
	}

	@Test
	public void paymentNeedsALoginAndPaysWeChatWithItsAccessToken() {
		AndroidNativeAdapter.payment("#gem|60", 11, 12, 13);
		// Without a login, handle 12 is expected to get the text and no request is made.
		assertEquals(List.of("12:没有登录腾讯账号？"), lua());
		assertNull(UnipayPlugAPI.lastRequest);
		login(EPlatform.ePlatform_Weixin, null);
		UnipayPlugAPI.answerPaid(true);
		AndroidNativeAdapter.payment("#gem|60", 21, 12, 13);
		AndroidNativeAdapter.payment("#gem|60", 21, 12, 13);
		// The second payment with handle 21 is expected to add nothing, which is what the bridge
		// does once a handle is in its released set.
		assertEquals(List.of("12:没有登录腾讯账号？", "1:", "21:gem|release"), lua());
		assertEquals("wc_actoken", UnipayPlugAPI.lastRequest.sessionType);
		assertEquals("ePlatform_Weixin-token", UnipayPlugAPI.lastRequest.openKey);
	}

	@Test
	public void userDataLandsInTheChargeBundle() {
		AndroidNativeAdapter.addUserDataForString("server", "s1");
		AndroidNativeAdapter.addUserDataForInteger("level", 3);
		// Adapter user data is expected to land in the charge's bundle under the same keys.
		assertEquals("s1", AndroidNativeAdapter.mCharge.mBundle.getString("server"));
		assertEquals(3, AndroidNativeAdapter.mCharge.mBundle.getInt("level"));
	}

	@Test
	public void chargeWithoutBillingShowsTheNoticeAndCancels() {
		// A plain ChargeBase has no billing: payment gives handle 12 an empty value and shows the
		// notice dialog.
		AndroidNativeAdapter.setCharge(new ChargeBase());
		AndroidNativeAdapter.payment("#gem|60", 11, 12, 13);
		assertEquals(List.of("12:"), lua());
		assertEquals("提示", shadowOf(latestDialog()).getTitle());
		assertEquals("此功能尚未开放，尽请期待", shadowOf(latestDialog()).getMessage());
	}
}
