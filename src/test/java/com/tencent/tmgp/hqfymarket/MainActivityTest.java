/*
 * Tests of the started activity's wiring and of the adapter's device info, dialogs, toast, web
 * page and missing account or charge. Each test runs on StartedGame's fresh activity, and lua()
 * shows which handles were called.
 */
package com.tencent.tmgp.hqfymarket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.view.View;

import com.alsalin.game.market.AndroidNativeAdapter;
import com.alsalin.game.market.account.tencent.AccountTencent;
import com.alsalin.game.market.account.tencent.MsdkCallback;
import com.alsalin.game.market.pay.tencent.ChargeTencent;
import com.tencent.msdk.api.WGPlatform;
import com.tencent.msdk.consts.EPlatform;
import com.tencent.unipay.plugsdk.UnipayPlugAPI;

import java.util.List;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class MainActivityTest extends StartedGame {
	@Test
	public void startSetsTheGameGoingAndBackKeyExits() {
		// Creation is expected to hand the same activity to both the adapter and the engine helper
		// and to install the MSDK observer; the channel id is expected to be 10.
		assertSame(activity, AndroidNativeAdapter.mActivity);
		assertSame(activity, Cocos2dxHelper.getActivity());
		assertTrue(AndroidNativeAdapter.mAccount instanceof AccountTencent);
		assertTrue(AndroidNativeAdapter.mCharge instanceof ChargeTencent);
		assertTrue(WGPlatform.getObserver() instanceof MsdkCallback);
		assertEquals(10, AndroidNativeAdapter.getChannelID(0));
		// The back key finishes the activity through the charge's exit callback.
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void deviceTypeIsProductSlashRelease() {
		assertEquals(Build.PRODUCT + "/" + Build.VERSION.RELEASE, AndroidNativeAdapter.getDeviceType(0));
	}

	@Test
	public void baseDialogShowsOneAtATime() {
		// While a base dialog shows, a second call leaves the same dialog as the latest.
		// Dismissing it by back and idling the looper lets the next call show a new one.
		AndroidNativeAdapter.showBaseDialog("标题", "内容");
		AlertDialog dialog = latestDialog();
		assertEquals("标题", shadowOf(dialog).getTitle());
		assertEquals("内容", shadowOf(dialog).getMessage());
		AndroidNativeAdapter.showBaseDialog("again", "again");
		assertSame(dialog, latestDialog());
		dialog.onBackPressed();
		shadowOf(Looper.getMainLooper()).idle();
		AndroidNativeAdapter.showBaseDialog("after back", "after back");
		assertEquals("after back", shadowOf(latestDialog()).getTitle());
	}

	@Test
	public void customDialogSendsConfirmAndCancel() {
		// On a custom dialog, confirm is expected to send 0 and cancel 1 to the handle.
		AndroidNativeAdapter.showCustomDialog("t", "m", 7);
		latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertEquals(List.of("7:0"), lua());
		AndroidNativeAdapter.showCustomDialog("t", "m", 7);
		latestDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		assertEquals(List.of("7:0", "7:1"), lua());
	}

	@Test
	public void customDialogWithoutHandleOnlyConfirms() {
		// Handle 0 hides the cancel button, and confirm sends nothing to Lua. The next dialog
		// still shows, so confirming must clear the showing state.
		AndroidNativeAdapter.showCustomDialog("t", "m", 0);
		assertEquals(View.GONE, latestDialog().getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
		latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertTrue(lua().isEmpty());
		AndroidNativeAdapter.showCustomDialog("next", "m", 0);
		assertEquals("next", shadowOf(latestDialog()).getTitle());
	}

	@Test
	public void toastShowsTheText() {
		AndroidNativeAdapter.__showToast("你好");
		assertEquals("你好", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void webPageOpensAChooserForTheUri() {
		// The page opens through a chooser wrapping an ACTION_VIEW intent for the URI.
		AndroidNativeAdapter.openWebPage("https://example.com/news");
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(Uri.parse("https://example.com/news"), view.getData());
	}

	@Test
	public void withoutAccountOrChargeLoginAndPaymentDoNothing() {
		// With no account or charge, login and payment are expected to call no handle and build no
		// pay request.
		AndroidNativeAdapter.setAccount(null);
		AndroidNativeAdapter.setCharge(null);
		login(EPlatform.ePlatform_QQ, "pay");
		AndroidNativeAdapter.payment("#gem|60", 4, 5, 6);
		assertTrue(lua().isEmpty());
		assertNull(UnipayPlugAPI.lastRequest);
	}
}
