package com.tencent.msdk.tools;

import android.util.Log;

/** Stand-in for the MSDK sign-in SDK (QQ and WeChat sign-in are not part of this project): its log, on the Android log. */
public class Logger {
	public static void d(String msg) {
		Log.d("MSDK", msg);
	}
}
