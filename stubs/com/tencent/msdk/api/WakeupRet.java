package com.tencent.msdk.api;

/** Stand-in for the MSDK sign-in SDK (QQ and WeChat sign-in are not part of this project): the platform that opened the game. */
public class WakeupRet {
	public int flag;
	public String desc;
	public int platform;
}
