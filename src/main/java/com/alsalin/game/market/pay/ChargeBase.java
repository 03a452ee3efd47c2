/*
 * Default payment and platform hooks; most methods here do nothing. Activity, user data and
 * payment fields are static, so init or setUserData from any instance affects all of them. Each
 * instance's mBundle collects key-value pairs and is replaced by login, logout and clearUserData.
 * payment shows a "not yet available" dialog and reports cancel. The loading helpers need init to
 * have set _activity first.
 */
package com.alsalin.game.market.pay;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;

import com.alsalin.game.market.AndroidNativeAdapter;

public class ChargeBase {
	public static final String USER_NAME = "userName";
	public static final String USER_ID 	 = "userID";
	
	protected static Activity _activity;
	protected static Bundle _userData;
	protected static String _userName 	= null;
	protected static int _paymentID 	= 0;
	protected static int _paymentPrice	= 0;
	protected static int _paymentYuanBaoCount	= 0;
	protected static String _paymentSMSCode	= null;
	protected static String _paymentType = null;
	protected boolean _isTest 	 		= false;
	
	private ProgressDialog _progressDialog;
	
	private ChargeExitListener mExitListener=null;
	public interface ChargeListener{
		void onSuccess(String code);
		void onCancel(String code);
		void onFailed(String code);
	}
	public interface ChargeExitListener{
		void onExit();
	}

	public interface ChargeLoginListener{
		void onSuccess(int flag,String pf,String openId,int type);
		void onCancel();
		void onFailed(int type,String pf,String openId,int code);
	}
	
	/**
	 * mBundle is created here so the addUserData methods work before any login call.
	 */
	public ChargeBase(){
		mBundle=new Bundle();
	}
	
	public void init(Activity activity) {
		_activity = activity;
	}
	
	public void login(ChargeLoginListener listener) {
		clearUserData();
	}
	
	public void logout(ChargeLoginListener listener) {
		clearUserData();
	}
	
	public void clearUserData() {
		// Replaces the bundle rather than emptying it, so an earlier reference to mBundle keeps
		// its old entries.
		mBundle = new Bundle();
	}

	public void addUserDataForString(String key, String value) {
		mBundle.putString(key, value);
	}
	
	public void addUserDataForInteger(String key, int value) {
		mBundle.putInt(key, value);
	}
	
	/**
	 * A null bundle is accepted, but _userName then keeps its previous value; a bundle without
	 * USER_NAME sets it to null.
	 */
	public void setUserData(Bundle userData) {
		_userData = userData;
		if (null != _userData) {
			_userName = userData.getString(USER_NAME);
		}
	}
	
	public Bundle getUserData() {
		return _userData;
	}

	public Bundle mBundle=null;
	public void payment(String product, ChargeListener listener) {
		final String info = "此功能尚未开放，尽请期待";
		String title = "提示";
		AndroidNativeAdapter.showBaseDialog(title, info);
		// The listener must be non-null; it always gets a cancel with an empty code.
		listener.onCancel("");
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {  
		
	}
	
	public void setTest(boolean isTest) {
		_isTest = isTest;
	}
	
	public void doCmccBtn(int flag){
		
	}
	
	public void exitGame(final ChargeExitListener callback) {
		// Always calls the given callback, which must be non-null.
		callback.onExit();
	}
	
	public void setExitListener(ChargeExitListener mExitListener)
	{
		this.mExitListener=mExitListener;
	}
	/**
	 * Returns true only when setExitListener supplied a listener, after calling its onExit.
	 */
	public boolean exitGame(){
		boolean flag=false;
		if(mExitListener!=null)
		{
			mExitListener.onExit();
			flag=true;
		}
		
		return flag;
	}
	
	public void release() {}
	
	public void onResume() {}

	protected void showLoading(final String strMsg) {
		// runOnUiThread runs the dialog creation at once on the UI thread; from other threads it
		// is queued, so _progressDialog is assigned only after this returns.
		_activity.runOnUiThread(new Runnable() {
			public void run() {
				_progressDialog = new ProgressDialog(_activity);
				_progressDialog.setMessage(strMsg);
				_progressDialog.setIndeterminate(true);
				// Not cancellable, so only hideLoading closes it.
				_progressDialog.setCancelable(false);
				_progressDialog.show();
			}
		});
	}
	
	protected void showLoading() {
		_activity.runOnUiThread(new Runnable() {
			public void run() {
				_progressDialog = new ProgressDialog(_activity);
				_progressDialog.setMessage("正在加载...");
				_progressDialog.setIndeterminate(true);
				_progressDialog.setCancelable(false);
				_progressDialog.show();	
			}
		});
	}
	
	protected void hideLoading() {
		// Does nothing when no dialog is shown; clearing the field lets the next showLoading start
		// fresh.
		if (_progressDialog != null && _progressDialog.isShowing()) {
			_progressDialog.dismiss();
			_progressDialog = null;
		}
	}
	
	public void thirdPartFunction(int flag){
		
	}
	public void thirdPartUpdate(){
		
	}
	
	public void thirdPartCommunity()
	{
	}
	
	public void thirdPartShare(String url)
	{
		
	}
	
	public void onStop(){
		
	}
	public void onPause(){
		
	}
	public void onRestart(){
		
	}
	
	public void MobageOauthAccessToken( String tempToken) {
		
	}
	
	public void MobageCommitTranscation() {
		
	}
	
	public boolean isMusicOn(){
		return true;
	}
	public void thridFunction(int flag){
		
	}
	
	public void onDestroy() {
		
	}
}
