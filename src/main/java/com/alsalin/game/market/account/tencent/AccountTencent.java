/*
 * Bridges the game's account layer to the MSDK platform for QQ and WeChat login. init either
 * relaunches the app or sets up the SDK and registers an MsdkCallback observer, and each lifecycle
 * hook forwards its activity event to WGPlatform after the base class handles it. login and
 * quickLogin store the listener in the static mLoginListener and start an SDK login. MsdkCallback
 * later calls letUserlogin on success or showFailedMsg on failure. letUserlogin reads the login
 * record, fills mAccountBundle, writes a pipe-joined string under the Cocos2dx key "login", and
 * then notifies the listener.
 */
package com.alsalin.game.market.account.tencent;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Process;
import android.widget.Toast;

import com.alsalin.game.market.account.AccountBase;
import com.tencent.msdk.WeGame;
import com.tencent.msdk.api.LoginRet;
import com.tencent.msdk.api.MsdkBaseInfo;
import com.tencent.msdk.api.WGPlatform;
import com.tencent.msdk.consts.EPlatform;
import com.tencent.msdk.tools.Logger;

import org.cocos2dx.lib.Cocos2dxHelper;

public class AccountTencent extends AccountBase{

	/**
	 * Holds the SDK platform value; MsdkCallback sets it from login and wakeup notifications, and
	 * it starts as none.
	 */
	protected static int platform = EPlatform.ePlatform_None.val();
	/**
	 * Static, so every instance shares one listener, and each login or quickLogin call replaces
	 * it; while it is null, letUserlogin and showFailedMsg report to no one.
	 */
	public static AccountLoginListener mLoginListener=null;

	public void init(Activity activity) {
		super.init(activity);
		if (WGPlatform.IsDifferentActivity(activity)) {
			// Started in a different activity: relaunch the app and kill this process
			Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			activity.startActivity(intent);
			Process.killProcess(Process.myPid());
		} else {
			MsdkBaseInfo baseInfo = new MsdkBaseInfo();
			baseInfo.qqAppId			= "YOUR_QQ_APP_ID";
			baseInfo.qqAppKey			= "YOUR_QQ_APP_KEY";
			baseInfo.wxAppId			= "YOUR_WX_APP_ID";
			baseInfo.msdkKey				= "YOUR_MSDK_KEY";
			baseInfo.offerId			= "YOUR_QQ_APP_ID";
			baseInfo.appVersionName	= "2.8.0";
			baseInfo.appVersionCode	= 280;
			
			// The SDK is set up with baseInfo before the callback handler and observer below are
			// registered.
			WGPlatform.Initialized(activity, baseInfo);
			//
			// Enable flags
			//
			WGPlatform.WGSetPermission(16777215);
			// Passes the launch intent so a callback the activity was started with gets handled.
			WGPlatform.handleCallback(activity.getIntent());			// 注册分享回调
			// The observer keeps this instance in a static field so it can later call letUserlogin
			// and showFailedMsg.
			WGPlatform.WGSetObserver(new MsdkCallback(this));
		}
	}

	public void onStop() {
		super.onStop();
		WGPlatform.onStop();
	}
	
	public void onPause() {
		super.onPause();
		WGPlatform.onPause();
	}
	
	public void onRestart(){
		super.onRestart();
		WGPlatform.onRestart();
	}

	public void onDestroy() {
		super.onDestroy();
		// Passes the inherited mActivity, so the base init must already have set it.
		WGPlatform.onDestory(mActivity);
	}

	public void onResume() {
		super.onResume();
		WGPlatform.onResume();
	}
	
	public void onNewIntent(Intent intent)
	{
		super.onNewIntent(intent);
		//call function handleCallback to handle the invite callback
		WGPlatform.handleCallback(intent);
	}

	/**
	 * login with QQ or WeChat
	 * @param authType 1 for QQ, anything else for WeChat
	 */
	public void login(AccountLoginListener listener,int authType) {
		
		// Stored before the login call so the asynchronous login notification can find the
		// listener.
		mLoginListener=listener;
		// authType 1 selects QQ. Every other value, including 0 and negatives, selects WeChat.
		if(authType==1){
			WGPlatform.WGLogin(EPlatform.ePlatform_QQ);
		}else{
			WGPlatform.WGLogin(EPlatform.ePlatform_Weixin);
		}
	}
	
	/**
	 * Runs on the UI thread when MsdkCallback gets a login notification with flag 0.
	 */
	public void letUserlogin() {

		
		// Resumes Cocos2dx, matching the pause in quickLogin.
		Cocos2dxHelper.onResume();
		LoginRet ret = new LoginRet();
		WGPlatform.WGGetLoginRecord(ret);
		Logger.d("flag: " + ret.flag);
		Logger.d("platform: " + ret.platform);
		// On a non-zero flag, shows a toast and returns without touching mAccountBundle or the
		// "login" key and without calling the listener.
		if (ret.flag != 0) {
			Toast.makeText(mActivity, "UserLogin error!!!", Toast.LENGTH_LONG).show();
			Logger.d("UserLogin error!!!");
			return;
		}
		mAccountBundle = new Bundle();
		mAccountBundle.putString("pf", ret.pf);
		mAccountBundle.putString("openid", ret.open_id);
		mAccountBundle.putString("pfkey",  ret.pf_key);
		mAccountBundle.putString("accessToken", ret.getAccessToken());
		
		// The key is cleared first, so it stays empty when no listener is set; otherwise the
		// joined string overwrites it below.
		Cocos2dxHelper.setStringForKey("login", "");
		// QQ gets authType "1" plus the type-2 token as payToken, and WeChat gets "2". For any
		// other platform authType is missing, getString returns null, and the string then ends in
		// "null".
		if (ret.platform == WeGame.QQPLATID){
			mAccountBundle.putString("authType", "1");
			mAccountBundle.putString("payToken",  ret.getTokenByType(2));
		}else if(ret.platform == WeGame.WXPLATID){
			mAccountBundle.putString("authType", "2");
		}
		
		System.out.println("mLoginListener = "+mLoginListener);
		if(mLoginListener!=null)
		{
			try {
				// Joins the fields with "|", for WeChat as pf|openid|pfkey|accessToken|2; QQ adds
				// payToken as a sixth field.
				StringBuilder sBuilder=new StringBuilder();
				sBuilder.append(mAccountBundle.getString("pf"));
				sBuilder.append("|");
				sBuilder.append(mAccountBundle.getString("openid"));
				sBuilder.append("|");
				sBuilder.append(mAccountBundle.getString("pfkey"));
				sBuilder.append("|");
				sBuilder.append(mAccountBundle.getString("accessToken"));
				sBuilder.append("|");
				sBuilder.append(mAccountBundle.getString("authType"));
				if (mAccountBundle.containsKey("payToken")){
					sBuilder.append("|");
					sBuilder.append(mAccountBundle.getString("payToken"));
				}
				
				Cocos2dxHelper.setStringForKey("login", sBuilder.toString());
				// The listener gets an empty string; the login data travels only through the
				// "login" key.
				mLoginListener.onSuccess("");
				
				
				
			} catch (Exception e) {
				// An exception is only printed, and the listener hears neither success nor
				// failure.
				e.printStackTrace();
			}
			
			
		}
	}

	public EPlatform getPlatform(){
		LoginRet ret = new LoginRet();
		WGPlatform.WGGetLoginRecord(ret);
		// Maps the recorded platform to the enum only when the record's flag is 0; otherwise
		// returns ePlatform_None.
		return ret.flag == 0 ? EPlatform.getEnum(ret.platform) : EPlatform.ePlatform_None;
	}

	/**
	 * Reports success right after asking the SDK to log out, and the listener must be non-null.
	 */
	public void logout(AccountLoginListener listener) {
		letUserlogout();
		listener.onSuccess("");
	}

	public void letUserlogout() {
		WGPlatform.WGLogout();
	}
	
	public void quickLogin(AccountLoginListener listener)
	{
		
		this.quickLogin(listener, -1);
		
	}
	
	public void quickLogin(AccountLoginListener listener,int type) {
		System.out.println("platform = " + getPlatform().toString());

		// Acts only when a stored login record succeeded for QQ or WeChat; otherwise it does
		// nothing, and the listener is neither stored nor called.
		if (getPlatform() == EPlatform.ePlatform_QQ
				|| getPlatform() == EPlatform.ePlatform_Weixin) {
			// Cocos2dx is paused here and resumed at the start of letUserlogin, or when the login
			// fails or is cancelled.
			Cocos2dxHelper.onPause();
			System.out.println("quick login!");
			mLoginListener = listener;
			WGPlatform.WGLogin(EPlatform.ePlatform_None);
		}
	}
	
	public void reAuth(){
		WGPlatform.WGLoginWithLocalInfo();
	}
	
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		WGPlatform.onActivityResult(requestCode, resultCode, data);
	}

	
	public void RefreshWXToken(){
		WGPlatform.WGRefreshWXToken();
	}
	
	/**
	 * Resumes Cocos2dx; the message reaches the login listener only when one has been set.
	 */
	public void showFailedMsg(String message)
	{
		Cocos2dxHelper.onResume();
		if(mLoginListener!=null)
			mLoginListener.onFailed(message);
	}
}
