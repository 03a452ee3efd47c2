package com.tencent.msdk.consts;

import com.tencent.msdk.WeGame;

/** Stand-in for the MSDK sign-in SDK (QQ and WeChat sign-in are not part of this project): the sign-in platforms. */
public enum EPlatform {
	ePlatform_None(0), ePlatform_Weixin(WeGame.WXPLATID), ePlatform_QQ(WeGame.QQPLATID);

	private final int value;

	EPlatform(int value) {
		this.value = value;
	}

	public int val() {
		return value;
	}

	public static EPlatform getEnum(int value) {
		for (EPlatform platform : values()) {
			if (platform.value == value) {
				return platform;
			}
		}
		return ePlatform_None;
	}
}
