/*
 * Base for the Robolectric tests: before each test it clears the static state that would otherwise
 * carry over between tests and creates MainActivity through its lifecycle; afterwards it tears the
 * activity down. The helpers place and sign in accounts, run posted work, and read the Lua calls
 * and the latest dialog.
 */
package com.tencent.tmgp.hqfymarket;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import com.alsalin.game.market.AndroidNativeAdapter;
import com.tencent.msdk.api.WGPlatform;
import com.tencent.msdk.consts.EPlatform;
import com.tencent.unipay.plugsdk.UnipayPlugAPI;

import java.util.List;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Starts the game's activity for each test, as the program does, and reads what reaches Lua. */
@RunWith(RobolectricTestRunner.class)
public abstract class StartedGame {
	protected ActivityController<MainActivity> controller;
	protected MainActivity activity;

	@Before
	public void start() {
		// All of these are static and outlive a test in the same JVM, so they are reset before the
		// activity is built.
		Cocos2dxLuaJavaBridge.calls.clear();
		Cocos2dxLuaJavaBridge.released.clear();
		UnipayPlugAPI.lastRequest = null;
		UnipayPlugAPI.answerPaid(false);
		WGPlatform.WGLogout();
		AndroidNativeAdapter.isBaseDialogShow = false;
		AndroidNativeAdapter.isCustomDialogShow = false;
		// setup() takes the activity through create, start and resume, as at launch.
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
	}

	@After
	public void stop() {
		// Pausing, stopping and destroying in that order lets MainActivity relay each step to the
		// account and charge.
		controller.pause().stop().destroy();
	}

	/** Runs what is posted to the GL and main threads; returns the Lua calls, "handle:value". */
	protected static List<String> lua() {
		// Cocos2dxHelper.runOnGLThread posts to the main looper, so idling it runs both UI and
		// engine work before the list is read.
		shadowOf(Looper.getMainLooper()).idle();
		return Cocos2dxLuaJavaBridge.calls;
	}

	protected static void login(EPlatform platform, String payToken) {
		String name = platform.name();
		// Values come from the enum name; for QQ the open id is "ePlatform_QQ-open". Tokens expire
		// 7200 seconds from now.
		WGPlatform.placeAccount(platform, name + "-open", name + "-pf", name + "-pfkey", name + "-token", payToken);
		// Handles 1, 2 and 3 are used throughout; the last argument is 1 for QQ and 0 for every
		// other platform.
		AndroidNativeAdapter.login(1, 2, 3, platform == EPlatform.ePlatform_QQ ? 1 : 0);
	}

	protected static AlertDialog latestDialog() {
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}
}
