/*
 * Bridges the Cocos2d-x Lua layer to injected charge and account objects and to Android UI. Lua
 * calls these static methods with integer function handles. Payment, login, logout and quickLogin
 * requests go to the ChargeBase or AccountBase set through setCharge or setAccount. Their listener
 * results are posted back with runOnGLThread before the Lua handle is called. Dialog and toast
 * requests are posted to the UI thread instead. The static fields are the shared state, so
 * setCharge and setAccount must run before the calls that use them do anything, and init fills in
 * the channel ID from manifest metadata.
 */
package com.alsalin.game.market;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.alsalin.game.market.account.AccountBase;
import com.alsalin.game.market.pay.ChargeBase;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

public class AndroidNativeAdapter {
	public static final String TAG = AndroidNativeAdapter.class.getName();
	
	public static ProgressDialog   mPd 		= null;
	public static ChargeBase 		mCharge 	= null;
	public static AccountBase 		mAccount 	= null;			//账号系统
	/**
	 * Stays 1 if init never runs or the metadata lookup throws; becomes 0 if metadata exists but
	 * has no ChannelID entry, because Bundle.getInt defaults to 0.
	 */
	public static int				mChannelID          = 1;    //渠道号
    public static String          	mDeviceType 	= "";
	public static Activity 		mActivity	= null;
	public static Handler 			mHandler 	= null;
	/**
	 * Read only by the quickLogin failure and cancel log lines; nothing in this class assigns it
	 * after its -1 start.
	 */
	public static int				onLoginSuccess=-1;
	
	public static void init(Activity a, Handler h)
	{
		mActivity = a;
		mHandler = h;
		// If the application has no meta-data, metaData is null and the exception is caught, which
		// leaves the previous channel ID in place.
		try {
			ApplicationInfo appInfo = mActivity.getPackageManager()  
                    .getApplicationInfo(mActivity.getPackageName(), PackageManager.GET_META_DATA);  
            mChannelID = appInfo.metaData.getInt("ChannelID");

		} catch (Exception e) {         
            e.printStackTrace();  
        } 
	}
	
	static{
	    // Computed once when the class loads, so getDeviceType returns this same string for the
	    // life of the process.
	    mDeviceType = getModel();
	}

	public static String getModel(){
	    String model = Build.PRODUCT;
	    String versionRelease = Build.VERSION.RELEASE;
	    // Example: PRODUCT "foo" with release "9" gives "foo/9"; a null PRODUCT with release "9"
	    // gives "Unknow Android/9".
	    String result = model==null?"Unknow Android":model;
	    result += "/"+versionRelease;
	    Log.i(TAG, "model name: "+ result);
	    return result;
	}
	
    public static void luaLog(String log){
    	System.out.println(log);
    }
    
    /**
     * With no charge object set, the call returns without invoking any of the three handles. Each
     * SDK outcome is posted with runOnGLThread, so the Lua call runs on the GL thread rather than
     * on the SDK's callback thread.
     */
    public static void payment(final String itemID, final int sucFunc, final int failFunc, final int cancelFunc)
    {
    	final ChargeBase _charge = mCharge;
    	if(null != _charge){
    		Bundle bundle = _charge.getUserData();
    		// Makes sure the charge object holds a non-null Bundle before payment starts, and
    		// reuses an existing Bundle rather than replacing it.
    		if(null == bundle){
    			bundle = new Bundle();
    		}
    		_charge.setUserData(bundle);
    		_charge.payment(itemID, new ChargeBase.ChargeListener() {
				@Override
				public void onSuccess(final String value){
					Cocos2dxHelper.runOnGLThread(new Runnable() {
						
						@Override
						public void run() {
							System.out.println("success!!!!");
							System.out.println(sucFunc);
							System.out.println(value);
							// The success value string reaches Lua unchanged, and only then are
							// the handles released.
							Cocos2dxLuaJavaBridge.callLuaFunctionWithString(sucFunc, value);
							// Each outcome ends the purchase and releases all three Lua handles.
							Cocos2dxLuaJavaBridge.releaseLuaFunction(sucFunc);
							Cocos2dxLuaJavaBridge.releaseLuaFunction(failFunc);
							Cocos2dxLuaJavaBridge.releaseLuaFunction(cancelFunc);
							System.out.println("success!!!!");
						}
					});
				}
				
				@Override
				public void onFailed(final String value){
					Cocos2dxHelper.runOnGLThread(new Runnable() {
						
						@Override
						public void run() {
							System.out.println("failed!!!!");
							Cocos2dxLuaJavaBridge.callLuaFunctionWithString(failFunc, value);
							Cocos2dxLuaJavaBridge.releaseLuaFunction(sucFunc);
							Cocos2dxLuaJavaBridge.releaseLuaFunction(failFunc);
							Cocos2dxLuaJavaBridge.releaseLuaFunction(cancelFunc);
							System.out.println("failed!!!!");
						}
					});
				}
				
				@Override
				public void onCancel(final String value){
					Cocos2dxHelper.runOnGLThread(new Runnable() {
						
						@Override
						public void run() {
							System.out.println("cancel!!!!");
							// cancellation is reported through the failure callback
							Cocos2dxLuaJavaBridge.callLuaFunctionWithString(failFunc, value);
							Cocos2dxLuaJavaBridge.releaseLuaFunction(sucFunc);
							Cocos2dxLuaJavaBridge.releaseLuaFunction(failFunc);
							Cocos2dxLuaJavaBridge.releaseLuaFunction(cancelFunc);
							System.out.println("cancel!!!!");
						}
					});
				}
			});
    	}
    	
    }
    
    /**
     * One base dialog at a time. The confirm button, the back key or an outside tap clears this flag.
     */
    public static boolean isBaseDialogShow = false;
    /**
     * A null title becomes "信息" and null content becomes an empty message. The flag is checked on
     * the caller's thread, but it is set inside the UI-thread runnable.
     */
    public static void showBaseDialog(String title, String content){
        if (isBaseDialogShow == true) return;
        
        final String dlgMsg = (content == null) ? "" : content;
        final String dlgTitle = (title == null) ? "信息" : title;
        
        Cocos2dxHelper.getActivity().runOnUiThread(new Runnable(){
            @Override
            public void run(){ 
                AlertDialog.Builder b = new AlertDialog.Builder(Cocos2dxHelper.getActivity());
                b.setMessage(dlgMsg);
                b.setTitle(dlgTitle);
                b.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        isBaseDialogShow = false;
                    }
                });              
                b.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        isBaseDialogShow = false;
                    }
                });
                // Set just before show, so the confirm button and the cancel listener above can
                // clear it when the dialog goes away.
                isBaseDialogShow = true;
                b.create().show();
            }
        });
    }
    
    public static boolean isCustomDialogShow = false;
    /**
     * listener is a Lua handle. A value above 0 receives "0" for confirm and "1" for cancel; a
     * value of 0 or less gets only a confirm button and no callback.
     */
    public static void showCustomDialog(String title, String content, final int listener){
        if (isCustomDialogShow == true) return;
        
        final String dlgMsg = (content == null) ? "" : content;
        final String dlgTitle = (title == null) ? "信息" : title;
        
        Cocos2dxHelper.getActivity().runOnUiThread(new Runnable(){
            @Override
            public void run(){ 
                AlertDialog.Builder b = new AlertDialog.Builder(Cocos2dxHelper.getActivity());
                b.setMessage(dlgMsg);
                // A blank or whitespace-only title leaves the dialog without a title.
                if(!dlgTitle.trim().equalsIgnoreCase("")){
                	b.setTitle(dlgTitle);
                }
                b.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                    	//0:confirm
                    	if(listener > 0){
                    		Cocos2dxHelper.runOnGLThread(new Runnable() {
    							
    							@Override
    							public void run() {
    								// The flag is cleared only after the Lua call, on the GL
    								// thread, so a second custom dialog cannot open until Lua has
    								// received this answer.
    								Cocos2dxLuaJavaBridge.callLuaFunctionWithString(listener, "0");
    								isCustomDialogShow = false;
    							}
    						});
                    	}else{
                    		// With no Lua handle there is nothing to call, so the flag is cleared
                    		// at once on the UI thread.
                    		isCustomDialogShow = false;
                    	}
                    }
                });
                if(listener > 0){
                	b.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                        	//1:cancel
                    		Cocos2dxHelper.runOnGLThread(new Runnable() {
    							
    							@Override
    							public void run() {         			
    								Cocos2dxLuaJavaBridge.callLuaFunctionWithString(listener, "1");
    								isCustomDialogShow = false;
    							}
    						});                        
                        }
                    });   
                }
                
                // The back key and outside taps do not dismiss this dialog, so the buttons are the
                // normal way to close it.
                b.setCancelable(false);
                b.setOnCancelListener(new DialogInterface.OnCancelListener(){
                	@Override
                	public  void  onCancel(DialogInterface dialog)
                	{
            			Cocos2dxHelper.runOnGLThread(new Runnable() {
							
							@Override
							public void run() {            			
								// Reports cancel with "1", the same code the negative button
								// sends.
								Cocos2dxLuaJavaBridge.callLuaFunctionWithString(listener, "1");
								isCustomDialogShow = false;
							}
						});    
                	}
                	
                });
                
                isCustomDialogShow = true;
                b.create().show();
            }
        });
    }
    
    /**
     * Safe to call from any thread because the short toast is built and shown on the UI thread.
     */
    public static void __showToast(final String comment) {
        Cocos2dxHelper.getActivity().runOnUiThread(new Runnable(){ 
            @Override
            public void run(){ 
                Toast.makeText(Cocos2dxHelper.getActivity(), comment, Toast.LENGTH_SHORT).show();
            }
        });        
    }
    
    /**
     * Forwarded only when a charge object is set; otherwise the key and value are dropped.
     */
    public static void addUserDataForInteger(String key, int value){
    	if(null != mCharge){
    		mCharge.addUserDataForInteger(key, value);
    	}
    }
    
    public static void addUserDataForString(String key, String value){
    	if(null != mCharge){
    		mCharge.addUserDataForString(key, value);
    	}
    }
    
    //计费辅助
    public static void thirdFunction(int param){
    	// Passes param to the charge object's thirdPartFunction, and does nothing when no charge
    	// is set.
    	if(null != mCharge){
    		mCharge.thirdPartFunction(param);
    	}
    }
    
	/**
	 * login, logout and quickLogin return silently while this is null, so it must be set first.
	 */
	public static void setAccount(AccountBase account){
		mAccount = account;
	}
	
	/**
	 * 外部注入计费系统SDK
	 * @param charge 计费系统对象，对象继承ChargeBase
	 */
	public static void setCharge(ChargeBase charge){
		mCharge = charge;
	}
	
	
	/**
	 * Each outcome forwards its JSON string to Lua only when its handle is above 0; a handle of 0
	 * or less means that outcome is ignored. Unlike payment, this method does not release any
	 * handle.
	 */
	public static void login(final int success, final int failed, final int cancel, final int authType)
	{
		if(null == mAccount){
			return;
		}
		
		mAccount.login(new AccountBase.AccountLoginListener() {
			
			@Override
			public void onSuccess(final String strJson) {
				if(success > 0){
					Cocos2dxHelper.runOnGLThread(new Runnable() {
						
						@Override
						public void run() {            			
							Cocos2dxLuaJavaBridge.callLuaFunctionWithString(success, strJson);
						}
					});
				}
			}
			
			@Override
			public void onFailed(final String strJson) {
				if(failed > 0){
					Cocos2dxHelper.runOnGLThread(new Runnable() {
					
						@Override
						public void run() {            			
							Cocos2dxLuaJavaBridge.callLuaFunctionWithString(failed, strJson);
						}
					});
				}
			}
			
			@Override
			public void onCancel(final String strJson) {
				if(cancel > 0){
					Cocos2dxHelper.runOnGLThread(new Runnable() {
					
						@Override
						public void run() {					
							Cocos2dxLuaJavaBridge.callLuaFunctionWithString(cancel, strJson);
						}
					});
				}
			}
		}, authType);
	}
	
	public static void logout(final int success){
		if(null == mAccount){
			return;
		}
		
		// Only success reaches Lua, and only with a handle > 0.
		mAccount.logout(new AccountBase.AccountLoginListener() {
			
			@Override
			public void onSuccess(final String ret) {
				if(success > 0){
					Cocos2dxHelper.runOnGLThread(new Runnable() {
						
						@Override
						public void run() {
							Cocos2dxLuaJavaBridge.callLuaFunctionWithString(success, ret);
						}
					});
				}
			}
			
			@Override
			public void onFailed(String ret) {
			}
			
			@Override
			public void onCancel(String ret) {
			}
		});
	}
	
    /**
     * param is not read; the value comes from the static initializer.
     */
    public static String getDeviceType(int param){
        return mDeviceType;
    }
    
    /**
     * Returns the value read by init, or 1 if init has not run.
     */
    public static int getChannelID(int param){
        return mChannelID;
    }
	
	/**
	 * Works like login, but it calls the one-argument quickLogin on the account object, so
	 * authType is not passed on.
	 */
	public static void quickLogin(final int success, final int failed, final int cancel, int authType)
	{
		if(null == mAccount){
			return;
		}
		
		mAccount.quickLogin(new AccountBase.AccountLoginListener() {
			
			@Override
			public void onSuccess(final String strJson) {
				if(success > 0){
					Cocos2dxHelper.runOnGLThread(new Runnable() {
						
						@Override
						public void run() {            			
							Cocos2dxLuaJavaBridge.callLuaFunctionWithString(success, strJson);
						}
					});
				}
			}
			
			@Override
			public void onFailed(final String strJson) {
				if(failed > 0){
					// Logs the current onLoginSuccess value, which stays -1 unless code outside
					// this class changes it.
					System.out.println("login failed,onLoginSuccess = " + onLoginSuccess);
					Cocos2dxHelper.runOnGLThread(new Runnable() {
					
						@Override
						public void run() {            			
							Cocos2dxLuaJavaBridge.callLuaFunctionWithString(failed, strJson);
						}
					});
				}
			}
			
			@Override
			public void onCancel(final String strJson) {
				if(cancel > 0){
					System.out.println("login cancel,onLoginSuccess = " + onLoginSuccess);
					Cocos2dxHelper.runOnGLThread(new Runnable() {
						
						@Override
						public void run() {		
							Cocos2dxLuaJavaBridge.callLuaFunctionWithString(cancel, strJson);
						}
					});
				}
			}
		});
	}
	
	/**
	 * Uri.parse accepts any string. The ACTION_VIEW intent is wrapped in a chooser with no title,
	 * so the user picks which app opens it.
	 */
	public static void openWebPage(String uri){
	    Intent it = new Intent(Intent.ACTION_VIEW);  
        it.setData(Uri.parse(uri));  
        it = Intent.createChooser(it, null);
        Cocos2dxHelper.getActivity().startActivity(it);
	}
}
