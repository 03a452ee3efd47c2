/*
 * Tests of the Tencent account as seen from Lua: each test starts on StartedGame's freshly created
 * activity, places accounts with WGPlatform.placeAccount, drives the adapter with Lua handles and
 * checks the handle calls, the saved "login" key and broadcasts. Handle 1 is the success handle in
 * every login here, and "1:" means success with an empty value.
 */
package com.alsalin.game.market.account.tencent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Process;
import android.support.v4.content.LocalBroadcastManager;

import com.alsalin.game.market.AndroidNativeAdapter;
import com.tencent.msdk.WeGame;
import com.tencent.msdk.api.LoginRet;
import com.tencent.msdk.api.ShareRet;
import com.tencent.msdk.api.TokenRet;
import com.tencent.msdk.api.WGPlatform;
import com.tencent.msdk.consts.EPlatform;
import com.tencent.msdk.remote.api.RelationRet;
import com.tencent.tmgp.hqfymarket.MainActivity;
import com.tencent.tmgp.hqfymarket.StartedGame;
import com.tencent.tmgp.hqfymarket.wxapi.WXEntryActivity;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowProcess;

public class AccountTencentTest extends StartedGame {
	@Test
	public void qqLoginHandsTheCredentialsToLua() {
		login(EPlatform.ePlatform_QQ, "pay");
		assertEquals(List.of("1:"), lua());
		// The saved key joins pf, open id, pf key and access token with '|', then another field,
		// then the pay token last; the WeChat case below has no pay token and so one field fewer.
		assertEquals("ePlatform_QQ-pf|ePlatform_QQ-open|ePlatform_QQ-pfkey|ePlatform_QQ-token|1|pay",
				Cocos2dxHelper.getStringForKey("login", null));
	}

	@Test
	public void quickLoginUsesTheRecordUntilItExpires() {
		login(EPlatform.ePlatform_QQ, "pay");
		// With a fresh record, quick login succeeds on handle 4; handles 5 and 6 stay silent.
		AndroidNativeAdapter.quickLogin(4, 5, 6, 0);
		assertEquals(List.of("1:", "4:"), lua());
		LoginRet record = new LoginRet();
		// WGGetLoginRecord hands over the record's own token list, so zeroing these expirations
		// changes the live record. Any expiration below now in seconds counts as expired, so the
		// next quick login gets flag 1001 on handle 5.
		WGPlatform.WGGetLoginRecord(record);
		for (TokenRet token : record.token) {
			token.expiration = 0;
		}
		AndroidNativeAdapter.quickLogin(4, 5, 6, 0);
		assertEquals(List.of("1:", "4:", "5:登录失败 eCode:1001"), lua());
		// A failed quick login is expected to leave the engine counted as running.
		assertTrue(Cocos2dxHelper.sRunning);
	}

	@Test
	public void startedFromAnotherActivityRelaunchesBeforeTheProcessEnds() {
		// Built without setup, so this activity is never created, while StartedGame's activity is
		// already up; init on it is expected to start MainActivity and kill the process, in that
		// order.
		Relaunching other = Robolectric.buildActivity(Relaunching.class).get();
		new AccountTencent().init(other);
		assertEquals(MainActivity.class.getName(), other.started.getComponent().getClassName());
		assertFalse(other.killedFirst);
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	/**
	 * Captures the intent instead of launching it, and notes whether the process had already been
	 * killed at that moment.
	 */
	public static class Relaunching extends Activity {
		Intent started;
		boolean killedFirst;

		@Override
		public void startActivity(Intent intent) {
			started = intent;
			killedFirst = ShadowProcess.wasKilled(Process.myPid());
		}
	}

	@Test
	public void afterLogoutQuickLoginCallsNoHandle() {
		login(EPlatform.ePlatform_QQ, "pay");
		AndroidNativeAdapter.logout(0);
		AndroidNativeAdapter.quickLogin(4, 5, 6, 0);
		// After logout there is no record, and the test expects none of handles 4, 5 or 6 to be
		// called.
		assertEquals(List.of("1:"), lua());
	}

	@Test
	public void weChatLoginAndTheLoginFailures() {
		login(EPlatform.ePlatform_Weixin, null);
		assertEquals(List.of("1:"), lua());
		assertEquals("ePlatform_Weixin-pf|ePlatform_Weixin-open|ePlatform_Weixin-pfkey|ePlatform_Weixin-token|2",
				Cocos2dxHelper.getStringForKey("login", null));
		// A null open id removes the WeChat account, so WGLogin reports flag 2000, which is
		// expected on handle 2 as its own text. Of the three flags fed straight to the observer,
		// only 1004 is expected to reach Lua.
		WGPlatform.placeAccount(EPlatform.ePlatform_Weixin, null, null, null, null, null);
		AndroidNativeAdapter.login(1, 2, 3, 5);
		for (int flag : new int[] { 1004, 2002, 2005 }) {
			LoginRet ret = new LoginRet();
			ret.flag = flag;
			WGPlatform.getObserver().OnLoginNotify(ret);
		}
		assertEquals(List.of("1:", "2:请先安装微信", "2:登录失败 eCode:1004"), lua());
	}

	@Test
	public void weChatOpeningTheGameReachesTheWakeup() {
		// Reset first, so the final check proves the wakeup set it. The entry activity passes its
		// intent to handleCallback and finishes, and handleCallback reports the intent's platform
		// id.
		AccountTencent.platform = EPlatform.ePlatform_None.val();
		Intent intent = new Intent(activity, WXEntryActivity.class).putExtra(WGPlatform.EXTRA_PLATFORM, WeGame.WXPLATID);
		assertTrue(Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get().isFinishing());
		assertEquals(WeGame.WXPLATID, AccountTencent.platform);
	}

	@Test
	public void shareAndRelationResultsAreBroadcast() {
		final List<String> results = new ArrayList<String>();
		LocalBroadcastManager.getInstance(activity).registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				results.add(intent.getStringExtra("Result"));
			}
		}, new IntentFilter(MsdkCallback.LOCAL_ACTION));
		ShareRet share = new ShareRet();
		RelationRet relation = new RelationRet();
		WGPlatform.getObserver().OnShareNotify(share);
		WGPlatform.getObserver().OnRelationNotify(relation);
		lua();
		assertEquals(List.of("Share success\n" + share, relation.toString()), results);
	}
}
