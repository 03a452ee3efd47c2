package com.tencent.msdk.api;

/** Stand-in for the MSDK sign-in SDK (QQ and WeChat sign-in are not part of this project): the game's app ids and keys. */
public class MsdkBaseInfo {
	public String qqAppId;
	public String qqAppKey;
	public String wxAppId;
	public String msdkKey;
	public String offerId;
	public String appVersionName;
	public int appVersionCode;
}
