/*
 * Stand-in for the channel's sign-in and billing SDK, which is not served:
 * Sdk starts the SDK, answering through the init notifier, shows its exit dialog (the player
 * confirms) and logs each lifecycle call it gets under the log tag "sdk".
 */
package com.mdxiaomi;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

public final class Sdk {

	private static final Sdk INSTANCE = new Sdk();

	public static Sdk getInstance() {
		return INSTANCE;
	}

	/** Logs one call that the SDK gets: its name, then its arguments. */
	static void log(Object... call) {
		Log.i("sdk", TextUtils.join(" ", call));
	}

	/** Succeeds when the app key and ID are set, else fails. */
	public void init(Activity activity, String appKey, String appID) {
		log("init", appKey, appID);
		if (TextUtils.isEmpty(appKey) || TextUtils.isEmpty(appID)) {
			Platform.getInstance().getInitNotifier().onFailed("app key or app ID is empty", "");
		} else {
			Platform.getInstance().getInitNotifier().onSuccess();
		}
	}

	public void exit(Activity activity) {
		log("exit");
		Platform.getInstance().getExitNotifier().onSuccess();
	}

	public void onCreate(Activity activity) {
		log("onCreate");
	}

	public void onStart(Activity activity) {
		log("onStart");
	}

	public void onRestart(Activity activity) {
		log("onRestart");
	}

	public void onResume(Activity activity) {
		log("onResume");
	}

	public void onPause(Activity activity) {
		log("onPause");
	}

	public void onStop(Activity activity) {
		log("onStop");
	}

	public void onDestroy(Activity activity) {
		log("onDestroy");
	}

	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		log("onActivityResult", requestCode, resultCode, data);
	}

	public void onNewIntent(Intent intent) {
		log("onNewIntent", intent);
	}
}
