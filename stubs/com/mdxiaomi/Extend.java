/*
 * Stand-in for the channel's sign-in and billing SDK, which is not served:
 * Extend gives the channel type and opens the SDK's pages: 101 forum, 102 user center,
 * 103 float window.
 */
package com.mdxiaomi;

import android.app.Activity;

public final class Extend {

	private static final Extend INSTANCE = new Extend();

	/** The channel type of this stand-in. */
	private static final int CHANNEL_TYPE = 12;

	public static Extend getInstance() {
		return INSTANCE;
	}

	public int getChannelType() {
		return CHANNEL_TYPE;
	}

	public boolean isFunctionSupported(int function) {
		return function == 101 || function == 102 || function == 103;
	}

	public void callFunction(Activity activity, int function) {
		Sdk.log("callFunction", function);
	}
}
