/*
 * Supplies a base account type whose lifecycle hooks and quickLogin overloads do nothing, and
 * whose login, logout and thirdFunction only reset user data. AndroidNativeAdapter calls login,
 * logout and quickLogin on it with an AccountLoginListener. Key-value user data is kept in
 * mBundle.
 */
package com.alsalin.game.market.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class AccountBase {

    public interface AccountLoginListener{
        void onSuccess(String strJson);
        void onFailed (String strJson);
        void onCancel (String strJson);
    }

    /**
     * Holds the values from the addUserData calls; clearUserData replaces it rather than emptying
     * it.
     */
    public Bundle 	mBundle  			= null;
    public Bundle	mAccountBundle		= null;
    public Activity 	mActivity 			= null;
    
    //callback listener
    public AccountLoginListener mLoginCallback = null;
    public AccountLoginListener mLogoutCallback = null;

	public AccountBase()
	{  
		mBundle = new Bundle();
	}
	
	public void onActivityResult(int requestCode, int resultCode, Intent data){
		
	}
	
	public void onStop(){
		
	}
	
	public void onPause(){
		
	}

	public void onRestart(){
		
	}
	
	public void onDestroy(){
		
	}
	
	public void onResume(){
		
	}
	
	public void onNewIntent(Intent data) {
		
	}
	
	public void init(Activity activity){
    	mActivity = activity;
    }	
	
	public void login(AccountLoginListener callback, int authType){
		clearUserData();
	}
	
	public void logout(AccountLoginListener callback){
		clearUserData();
	}
	
	public void quickLogin(AccountLoginListener callback){
		
	}
	
	public void quickLogin(AccountLoginListener callback, int version){
		
	}
	
	public void clearUserData(){
		// A new Bundle replaces the old one, so any code that still holds the previous reference
		// keeps the old values.
		mBundle = new Bundle();
	}
	
	public void addUserDataForString(String key, String value){
		mBundle.putString(key, value);
	}
	
	public void  addUserDataForInteger(String key, int value){
		mBundle.putInt(key, value);
	}
	
	public void thirdFunction(int param){
		clearUserData();
	}
}
