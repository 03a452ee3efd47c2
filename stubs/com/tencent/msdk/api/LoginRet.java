package com.tencent.msdk.api;

import com.tencent.msdk.WeGame;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the MSDK sign-in SDK (QQ and WeChat sign-in are not part of this project): a login result or record. */
public class LoginRet {
	public int flag;
	public int platform;
	public String open_id;
	public String pf;
	public String pf_key;
	public List<TokenRet> token = new ArrayList<TokenRet>();

	public String getAccessToken() {
		return getTokenByType(platform == WeGame.QQPLATID ? 1 : 3);
	}

	public String getTokenByType(int type) {
		for (TokenRet tokenRet : token) {
			if (tokenRet.type == type) {
				return tokenRet.value;
			}
		}
		return null;
	}
}
