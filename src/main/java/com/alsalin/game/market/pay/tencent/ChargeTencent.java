/*
 * Launches a Tencent Unipay purchase for an item string, builds the request from the logged-in
 * Tencent account's bundle, and reports the outcome to a ChargeListener. init must run first so
 * that the base class holds the activity used to create the payment API. payment parses the item
 * and amount, then fills the request with the account's openid, token and pf values. It posts the
 * launch to the shared handler, and the pay callback turns the result code into onSuccess or
 * onFailed carrying the item name and environment.
 */
package com.alsalin.game.market.pay.tencent;

import android.app.Activity;
import android.os.Bundle;
import android.os.RemoteException;

import com.alsalin.game.market.AndroidNativeAdapter;
import com.alsalin.game.market.account.tencent.AccountTencent;
import com.alsalin.game.market.pay.ChargeBase;
import com.tencent.tmgp.hqfymarket.R;
import com.tencent.unipay.plugsdk.IUnipayServiceCallBackPro;
import com.tencent.unipay.plugsdk.UnipayPlugAPI;
import com.tencent.unipay.plugsdk.UnipayResponse;
import com.tencent.unipay.request.UnipayGameRequest;

public class ChargeTencent extends ChargeBase {
	private static final String ENV_RELEASE = "release";
	private static final String ENV_TEST  = "test";
	
	private UnipayPlugAPI mPay = null;
	private UnipayGameRequest mRequest = null;
	private Bundle mAccountBundle = null;
	private ChargeCallback mCallback = null;

	private String mEnv = ENV_RELEASE;
	
	private long _refreshTime = -1; //刷新调出商店的时间
	
	private IUnipayServiceCallBackPro.Stub mUnipayStubCallback = null;
	
	@Override
	public void init(Activity activity) {
		super.init(activity);
		
		_refreshTime = System.currentTimeMillis();
	}
	
	/** 调用充值接口充值
	 */
	@Override
	public void payment(String itemID, final ChargeListener listener)  {
		mPay = new UnipayPlugAPI(_activity);
		mPay.setOfferId("YOUR_OFFER_ID");
		
		mPay.setEnv(mEnv);
		 
		// Verbose SDK logging is turned on only for the test environment; mEnv starts as release
		// and this class never changes it.
		if (ENV_TEST.equals(mEnv))
			mPay.setLogEnable(true);
		else
			mPay.setLogEnable(false);
		
		AccountTencent account = (AccountTencent) AndroidNativeAdapter.mAccount;
		mAccountBundle = account.mAccountBundle;
		// itemID 形如 "?物品|数量"，首字符被跳过
		String[] itemList = itemID.substring(1, itemID.length()).split("\\|");
		final String item = itemList[0];
		final String itemCount = itemList[1];
		
		mRequest = new UnipayGameRequest();
		mRequest.offerId = "YOUR_OFFER_ID";
		
		// Without a login bundle the listener gets a failure and no payment is launched.
		if (mAccountBundle == null) {
			listener.onFailed("没有登录腾讯账号？");
			
			return;
		}
		mBundle = mAccountBundle;
		
		mRequest.openId = mBundle.getString("openid");		
		// A bundle carrying payToken uses the kp_actoken session with that token; otherwise the
		// accessToken is sent under wc_actoken.
		if (mBundle.containsKey("payToken")) {
			mRequest.sessionType = "kp_actoken";
			mRequest.sessionId = "openid";
			mRequest.openKey = mBundle.getString("payToken");
		} else {
			mRequest.sessionType = "wc_actoken";
			mRequest.sessionId = "hy_gameid";
			mRequest.openKey = mBundle.getString("accessToken");
			
		}
		
		/**
		 * 服务器的区号 这里如果不使用区服，输入一个默认的1即可
		 */
		mRequest.zoneId = "1";

		/**
		 * 货币面额 如果没有平台需要默认写 offerId,那么此处必须从计费后台获取面额， 否则购买失败
		 */
		mRequest.saveValue = itemCount;
		mRequest.pf = mBundle.getString("pf");
		mRequest.pfKey = mBundle.getString("pfkey");
		mRequest.isCanChange = false;
		mRequest.acctType = "common";
		
		/**
		 * 魂器的图标 包含图标则显示 不包含图标则不显示 如传空值,魂器则默认取项目的应用图标
		 */
		mRequest.resId = R.drawable.diamond;
		
		AndroidNativeAdapter.mHandler.post(new Runnable() {
			
			@Override
			public void run() {
				mPay.LaunchPay(mRequest, new IUnipayServiceCallBackPro.Stub() {
					
					@Override
					public void UnipayNeedLogin() throws RemoteException {
						
					}
					
					@Override
					public void UnipayCallBack(UnipayResponse response) throws RemoteException {
						// Only resultCode 0 counts as success; both paths pass "item|env", e.g.
						// "gold|release".
						if (response.resultCode == 0)
							listener.onSuccess(item + "|" + mEnv);
						else
							listener.onFailed(item + "|" + mEnv);
					}
				});
			}
		});
	}
	
	interface ChargeCallback {
		public void onSuccess();
		public void onFailed();
		public void onCancel();
	}
}
