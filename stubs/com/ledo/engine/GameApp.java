/*
 * Stand-in for the game engine's activity base; the engine itself (native code and renderer) is
 * not here. It keeps the engine's flags, starts the SDK from onCreate and logs each call that the
 * engine receives, with its arguments, under the log tag "engine".
 */
package com.ledo.engine;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

public abstract class GameApp extends Activity {

	public static boolean sHasLogoVideo = true;
	public static boolean s_smallPackageFlag = false;
	public static String s_pvHint = null;

	private static GameApp s_app = null;

	public static GameApp getApp() {
		return s_app;
	}

	/** Logs one call that the engine receives: its name, then its arguments. */
	static void log(Object... call) {
		Log.i("engine", TextUtils.join(" ", call));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		s_app = this;
		log("onCreate", sHasLogoVideo, s_smallPackageFlag, s_pvHint);
		initializeSDK();
	}

	protected abstract void initializeSDK();

	/** The game's own exit screen. */
	public static void showExitScreen(String title, String message) {
		log("showExitScreen", title, message);
	}

	public void onSDKInitSuccess() {
		log("onSDKInitSuccess");
	}

	public void onSDKInitFail() {
		log("onSDKInitFail");
	}
}
