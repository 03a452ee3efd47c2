/*
 * Receives MSDK notifications and routes them onward. Login results go back to the AccountTencent
 * instance given at construction, which either completes the login on the Cocos2dx UI thread or
 * reports a failure through AndroidNativeAdapter.mHandler. Share and relation results are sent as
 * local broadcasts, wakeups only record the platform and log, and the crash hook returns a
 * timestamped message. All state is static, so each new instance overwrites the account, activity
 * and broadcast manager.
 */
package com.alsalin.game.market.account.tencent;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.alsalin.game.market.AndroidNativeAdapter;
import com.tencent.msdk.api.LoginRet;
import com.tencent.msdk.api.ShareRet;
import com.tencent.msdk.api.WGPlatformObserver;
import com.tencent.msdk.api.WakeupRet;
import com.tencent.msdk.remote.api.RelationRet;
import com.tencent.msdk.tools.Logger;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.cocos2dx.lib.Cocos2dxHelper;

public class MsdkCallback implements WGPlatformObserver {

	public static final String LOCAL_ACTION = "com.example.wegame";
	private static LocalBroadcastManager lbm;
	public static AccountTencent mAccountTencent;
	public static Activity mainActivity;
    MsdkCallback(AccountTencent accountTencent)
    {
    	mAccountTencent=accountTencent;
    	// mActivity must be non-null here, because the next line calls getApplicationContext on
    	// it.
    	mainActivity=mAccountTencent.mActivity;
    	lbm=LocalBroadcastManager.getInstance(mainActivity.getApplicationContext());
    }
    
    /**
     * Does nothing until an instance has been constructed and lbm is set. Receivers must register
     * for LOCAL_ACTION with the same LocalBroadcastManager and read the "Result" extra.
     */
    public static void sendResult(String msg)
    {
    	if(lbm != null)
		{
			Intent intent = new Intent(LOCAL_ACTION);
			intent.putExtra("Result", msg);
			Logger.d("send: " + msg);
			lbm.sendBroadcast(intent);
		}		
    }
    
	/** 登陆回调函数
	 * @param ret
	 */
    public void OnLoginNotify(LoginRet ret) {
		Logger.d("called");
		Logger.d("ret.flag" + ret.flag);
		// Flag 0 completes the login. Flags 2002 and 2005 only resume Cocos2dx without calling the
		// listener, 2000 reports that WeChat must be installed, and every other flag reports a
		// generic failure.
		switch (ret.flag) {
		case 0: {
			AccountTencent.platform = ret.platform;
			
			Cocos2dxHelper.getActivity().runOnUiThread(new Runnable()  {
				@Override
				public void run() {
					mAccountTencent.letUserlogin();
				}  
	        });  
			break;
		}
		case 2002:
        case 2005:
        	Cocos2dxHelper.onResume();
        	break;
        case 2000:
        {
        	// Posted to the adapter's handler; showFailedMsg resumes Cocos2dx and calls onFailed
        	// when a listener exists.
        	AndroidNativeAdapter.mHandler.post(new Runnable() {
	    		public void run()
	    		{
	    			try {
	    				mAccountTencent.showFailedMsg("请先安装微信");
	    			} catch (Exception e) {
	    				e.printStackTrace();
	    			}
	    		}
	    	});   
        	break;
        }
        default:
        {
        	AndroidNativeAdapter.mHandler.post(new Runnable() {
	    		public void run()
	    		{
	    			try {
	    				// The code is appended as a number, for example flag 9999 gives "登录失败
	    				// eCode:9999".
	    				mAccountTencent.showFailedMsg("登录失败 eCode:"+ret.flag);
	    			} catch (Exception e) {
	    				e.printStackTrace();
	    			}
	    		}
	    	});   
        	break;
        }
        
		}
	}
	
    //分享回调函数
	public void OnShareNotify(ShareRet ret) {
		Logger.d("called");
		String strInfo;
		// Only flag 0 counts as success; both outcomes send ret's toString through sendResult.
		switch (ret.flag) {
		case 0:
			strInfo = "Share success\n" + ret.toString();
			break;
		default:
			Logger.d(ret.desc);
			strInfo = "Share faild: \n" + ret.toString();
			break; 
		}
		
		sendResult(strInfo);
	}

	/**WakeUp回调函数
	 * @param ret
	 */
	@Override
	public void OnWakeupNotify(WakeupRet ret) {
		Logger.d("called");
		Logger.d(ret.toString()+":flag:"+ret.flag);
		Logger.d(ret.toString()+"desc:"+ret.desc);
		Logger.d(ret.toString()+"platform:"+ret.platform);
		
		// The platform is recorded for every flag, before branching; the branches below only log.
		AccountTencent.platform = ret.platform;
		
		if ((0 == ret.flag) || (3004 == ret.flag)) {
			Logger.d("login success flag:"+ret.flag);
		} else if(3002 == ret.flag){
			// flag 3002 is not logged
		} else if(3003 == ret.flag){
			Logger.d("diff account");
		} else if(ret.flag == 3001){
			Logger.d("need login");
		}else//退出
		{
			Logger.d("logout");
		}
	}

	/**关系链信息回调函数。获取的关系链信息内容在RelationRet内
	 * @param relationRet
	 */
	@Override
	public void OnRelationNotify(RelationRet relationRet) {
		String strInfo = relationRet.toString();
		Logger.d("OnRelationNotify" + strInfo);
		sendResult(strInfo);
	}

	/**Bugly上报的回调
	 * Bugly SDK 提供OnCrashExtMessageNotify接口，方便您返回一些对问题排查的
	 * 帮助信息，每次上报都会调用设置的message。需要在异常上报前同步返回, 这样附加的消息将跟本次异常一
	 * 起上报
	 * @return
	 */
	@Override
	public String OnCrashExtMessageNotify() {
		Logger.d(String.format(Locale.CHINA, "OnCrashExtMessageNotify called"));
		Date nowTime = new Date();  
        // Formats in the default locale, so the timestamp is local time.
        SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        
		return "new Upload extra crashing message for bugly on " + time.format(nowTime);
	}

	
}
