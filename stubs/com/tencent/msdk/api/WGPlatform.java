package com.tencent.msdk.api;

import android.app.Activity;
import android.content.Intent;

import com.tencent.msdk.consts.EPlatform;
import com.tencent.msdk.tools.Logger;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the MSDK sign-in SDK (QQ and WeChat sign-in are not part of this project). QQ or
 * WeChat signs in the account placed for it with placeAccount; the result goes to the observer at
 * once and signed-in accounts become the one login record, which a login with local info uses until
 * its tokens expire.
 */
public class WGPlatform {
	/** Stand-in only: the intent extra with the id of the platform that opened the game. */
	public static final String EXTRA_PLATFORM = "platform";
	private static final int FLAG_NOT_INSTALLED = 2000;
	private static final int FLAG_FAILED = 1001;
	private static final long TOKEN_SECONDS = 7200;

	private static Activity sActivity;
	private static WGPlatformObserver sObserver;
	private static LoginRet sRecord;
	private static final Map<Integer, LoginRet> sAccounts = new HashMap<Integer, LoginRet>();

	/** Stand-in only: the account that platform signs in; a null openId takes it away. */
	public static void placeAccount(EPlatform platform, String openId, String pf, String pfKey, String accessToken, String payToken) {
		if (openId == null) {
			sAccounts.remove(platform.val());
			return;
		}
		LoginRet account = new LoginRet();
		account.platform = platform.val();
		account.open_id = openId;
		account.pf = pf;
		account.pf_key = pfKey;
		long expiration = System.currentTimeMillis() / 1000 + TOKEN_SECONDS;
		account.token.add(new TokenRet(platform == EPlatform.ePlatform_QQ ? 1 : 3, accessToken, expiration));
		if (payToken != null) {
			account.token.add(new TokenRet(2, payToken, expiration));
		}
		sAccounts.put(platform.val(), account);
	}

	/** Stand-in only: the observer that WGSetObserver set. */
	public static WGPlatformObserver getObserver() {
		return sObserver;
	}

	public static boolean IsDifferentActivity(Activity activity) {
		return sActivity != null && sActivity != activity;
	}

	public static void Initialized(Activity activity, MsdkBaseInfo baseInfo) {
		sActivity = activity;
		Logger.d("Initialized with QQ app " + baseInfo.qqAppId + ", WeChat app " + baseInfo.wxAppId);
	}

	public static void WGSetPermission(int permission) {
	}

	public static void WGSetObserver(WGPlatformObserver observer) {
		sObserver = observer;
	}

	public static void handleCallback(Intent intent) {
		int platform = intent.getIntExtra(EXTRA_PLATFORM, EPlatform.ePlatform_None.val());
		if (platform != EPlatform.ePlatform_None.val() && sObserver != null) {
			WakeupRet ret = new WakeupRet();
			ret.platform = platform;
			sObserver.OnWakeupNotify(ret);
		}
	}

	public static void WGLogin(EPlatform platform) {
		if (platform == EPlatform.ePlatform_None) {
			WGLoginWithLocalInfo();
			return;
		}
		LoginRet account = sAccounts.get(platform.val());
		if (account != null) {
			sRecord = account;
			sObserver.OnLoginNotify(account);
		} else {
			sObserver.OnLoginNotify(failure(platform == EPlatform.ePlatform_Weixin ? FLAG_NOT_INSTALLED : FLAG_FAILED));
		}
	}

	public static void WGLoginWithLocalInfo() {
		sObserver.OnLoginNotify(sRecord != null && !expired(sRecord) ? sRecord : failure(FLAG_FAILED));
	}

	private static boolean expired(LoginRet record) {
		for (TokenRet tokenRet : record.token) {
			if (tokenRet.expiration < System.currentTimeMillis() / 1000) {
				return true;
			}
		}
		return false;
	}

	private static LoginRet failure(int flag) {
		LoginRet ret = new LoginRet();
		ret.flag = flag;
		return ret;
	}

	public static void WGGetLoginRecord(LoginRet ret) {
		LoginRet record = sRecord != null ? sRecord : failure(FLAG_FAILED);
		ret.flag = record.flag;
		ret.platform = record.platform;
		ret.open_id = record.open_id;
		ret.pf = record.pf;
		ret.pf_key = record.pf_key;
		ret.token = record.token;
	}

	public static void WGLogout() {
		sRecord = null;
	}

	public static void WGRefreshWXToken() {
		if (sRecord != null && sRecord.platform == EPlatform.ePlatform_Weixin.val()) {
			for (TokenRet tokenRet : sRecord.token) {
				if (tokenRet.type == 3) {
					tokenRet.expiration = System.currentTimeMillis() / 1000 + TOKEN_SECONDS;
				}
			}
		}
	}

	public static void onResume() {
		Logger.d("onResume");
	}

	public static void onPause() {
		Logger.d("onPause");
	}

	public static void onStop() {
		Logger.d("onStop");
	}

	public static void onRestart() {
		Logger.d("onRestart");
	}

	public static void onDestory(Activity activity) {
		Logger.d("onDestory");
		if (activity == sActivity) {
			sActivity = null;
		}
	}

	public static void onActivityResult(int requestCode, int resultCode, Intent data) {
		Logger.d("onActivityResult " + requestCode + " " + resultCode);
	}
}
