/*
 * Stand-in for the crash-reporting service, which is not served: it keeps the kits that the app
 * starts and logs them under the log tag "fabric".
 */
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

public final class Fabric {

	private static Object[] kits = new Object[0];

	/**
	 * This stub only keeps and logs the kits, unlike Fabric, whose with starts them.
	 */
	public static void with(Context context, Object... kits) {
		Fabric.kits = kits;
		StringBuilder names = new StringBuilder("with");
		for (Object kit : kits) {
			names.append(' ').append(kit.getClass().getSimpleName());
		}
		Log.i("fabric", names.toString());
	}
}
