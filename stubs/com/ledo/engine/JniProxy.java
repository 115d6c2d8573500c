/*
 * Stand-in for the engine's native bridge: each call that would cross into native code is logged,
 * with its arguments, under the log tag "engine".
 */
package com.ledo.engine;

import android.app.Activity;

public final class JniProxy {

	/** The platform ID that the engine was built for; the host that runs the engine sets it. */
	public static String sPlatformID = null;

	public static void initialize(Activity activity, Object platform) {
		GameApp.log("initialize", activity.getClass().getSimpleName(), platform.getClass().getSimpleName());
	}

	public static void release() {
		GameApp.log("release");
	}

	public static void onLogined(int code, String msg, String extra) {
		GameApp.log("onLogined", code, msg, extra);
	}

	public static void onLogout() {
		GameApp.log("onLogout");
	}

	public static void onSelectServer(String zoneID, String serverName, String ip, String port) {
		GameApp.log("onSelectServer", zoneID, serverName, ip, port);
	}

	public static void onCheckServer() {
		GameApp.log("onCheckServer");
	}

	public static void onBuyFinished(int code, String msg, String extra) {
		GameApp.log("onBuyFinished", code, msg, extra);
	}

	public static void onShareResult(boolean success) {
		GameApp.log("onShareResult", success);
	}

	public static String getPlatformID() {
		return sPlatformID;
	}
}
