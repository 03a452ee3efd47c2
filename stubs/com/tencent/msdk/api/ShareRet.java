package com.tencent.msdk.api;

/** Stand-in for the MSDK sign-in SDK (QQ and WeChat sign-in are not part of this project): a share result. */
public class ShareRet {
	public int flag;
	public String desc;
}
