package com.tencent.msdk.api;

/** Stand-in for the MSDK sign-in SDK (QQ and WeChat sign-in are not part of this project): one token of a login (type 1 QQ access, 2 QQ pay, 3 WeChat access). */
public class TokenRet {
	public int type;
	public String value;
	public long expiration;

	public TokenRet(int type, String value, long expiration) {
		this.type = type;
		this.value = value;
		this.expiration = expiration;
	}
}
