package com.tencent.tmgp.hqfymarket;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alsalin.game.market.AndroidNativeAdapter;
import com.tencent.msdk.api.WGPlatform;
import com.tencent.msdk.consts.EPlatform;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The Lua scripts' part, with Robolectric as the host: starts the game and calls the bridge as Lua
 * does. Run it with: mvn -B -q test -Dtest=LuaExample
 */
@RunWith(RobolectricTestRunner.class)
public class LuaExample {
	@Test
	public void play() {
		Robolectric.buildActivity(MainActivity.class).setup();
		System.out.println("device type: " + AndroidNativeAdapter.getDeviceType(0));
		System.out.println("channel id: " + AndroidNativeAdapter.getChannelID(0));

		WGPlatform.placeAccount(EPlatform.ePlatform_QQ, "openid", "pf", "pfkey", "token", "paytoken");
		AndroidNativeAdapter.login(1, 2, 3, 1);
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("login key: " + Cocos2dxHelper.getStringForKey("login", ""));

		AndroidNativeAdapter.payment("#gem|60", 4, 5, 6);
		shadowOf(Looper.getMainLooper()).idle();
	}
}
