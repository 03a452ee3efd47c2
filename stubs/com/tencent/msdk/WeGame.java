package com.tencent.msdk;

/** Stand-in for the MSDK sign-in SDK (QQ and WeChat sign-in are not part of this project): the platform ids. */
public class WeGame {
	public static final int WXPLATID = 1;
	public static final int QQPLATID = 2;
}
