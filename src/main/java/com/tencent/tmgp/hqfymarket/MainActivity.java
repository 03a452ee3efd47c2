/*
 * Game activity that, once created, registers itself and a Tencent account and charge object with
 * the native adapter, then relays lifecycle callbacks and activity results to both objects. New
 * intents reach only the account, and the back key closes the activity only once the charge's exit
 * callback runs.
 */
package com.tencent.tmgp.hqfymarket;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.alsalin.game.market.AndroidNativeAdapter;
import com.alsalin.game.market.account.tencent.AccountTencent;
import com.alsalin.game.market.pay.ChargeBase;
import com.alsalin.game.market.pay.tencent.ChargeTencent;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's activity: hands itself to AndroidNativeAdapter, sets the Tencent account and charge
 * going, and forwards the activity's lifecycle to them.
 */
public class MainActivity extends Cocos2dxActivity {
	private AccountTencent mAccount;
	private ChargeTencent mCharge;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Runs first because the engine base records this activity there, so
		// Cocos2dxHelper.getActivity() returns it before the account and charge are set up.
		super.onCreate(savedInstanceState);
		// The handler is bound to the main looper, so anything posted to it runs on the UI thread,
		// whichever thread posts.
		AndroidNativeAdapter.init(this, new Handler(Looper.getMainLooper()));
		mAccount = new AccountTencent();
		mAccount.init(this);
		mCharge = new ChargeTencent();
		mCharge.init(this);
		AndroidNativeAdapter.setAccount(mAccount);
		AndroidNativeAdapter.setCharge(mCharge);
	}

	@Override
	protected void onResume() {
		super.onResume();
		mAccount.onResume();
		mCharge.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mAccount.onPause();
		mCharge.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
		mAccount.onStop();
		mCharge.onStop();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		mAccount.onRestart();
		mCharge.onRestart();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mAccount.onDestroy();
		mCharge.onDestroy();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Only the account is told of new intents; the charge never sees them.
		mAccount.onNewIntent(intent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		mAccount.onActivityResult(requestCode, resultCode, data);
		mCharge.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed() {
		// super.onBackPressed() is not called: the activity finishes only when the charge calls
		// onExit, and stays open if it never does.
		mCharge.exitGame(new ChargeBase.ChargeExitListener() {
			@Override
			public void onExit() {
				finish();
			}
		});
	}
}
