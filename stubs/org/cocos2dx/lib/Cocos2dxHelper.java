package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Cocos2d-x engine's helper: the main looper stands for the GL thread, and the
 * user defaults are the activity's SharedPreferences.
 */
public class Cocos2dxHelper {
	static Activity sActivity;
	/** Stand-in only: false between onPause() and onResume(). */
	public static boolean sRunning = true;

	public static Activity getActivity() {
		return sActivity;
	}

	public static void runOnGLThread(Runnable runnable) {
		new Handler(Looper.getMainLooper()).post(runnable);
	}

	public static void setStringForKey(String key, String value) {
		sActivity.getSharedPreferences("UserDefault", Context.MODE_PRIVATE).edit().putString(key, value).commit();
	}

	public static String getStringForKey(String key, String defaultValue) {
		return sActivity.getSharedPreferences("UserDefault", Context.MODE_PRIVATE).getString(key, defaultValue);
	}

	public static void onPause() {
		sRunning = false;
	}

	public static void onResume() {
		sRunning = true;
	}
}
