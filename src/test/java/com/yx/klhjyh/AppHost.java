/*
 * Works as a runner rather than a check: it walks the chain of activities the way a launcher
 * would. It builds each started activity with Robolectric, lets the main looper run for two
 * seconds so delayed starts fire, and prints any permission request. The loop stops when nothing
 * more is started or when the started intent names no component.
 */
package com.yx.klhjyh;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app as the Android host would: the manifest's launcher activity, then each activity
 * that it starts, printing the app's log to stdout. Run with: mvn -q test -Dtest=AppHost
 * (add -Dgrant=true to start with the permissions that PluginAgent asks for already granted).
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {

	@Test
	public void run() throws ClassNotFoundException {
		// Sends every Log call to stdout, so the run prints the app's log as it goes.
		ShadowLog.stream = System.out;
		Application app = RuntimeEnvironment.getApplication();
		// grant is a JVM system property, so -Dgrant=true turns it on; it uses GameTestBase's
		// permission list.
		if (Boolean.getBoolean("grant")) {
			shadowOf(app).grantPermissions(GameTestBase.PERMISSIONS);
		}
		// Starts from the manifest's launcher entry, which LaunchTest expects to be
		// SplashActivity.
		Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// An intent with no component is the host's own permission dialog: the app waits there.
		while (next != null && next.getComponent() != null) {
			System.out.println("host: starting " + next.getComponent().getClassName());
			// asSubclass throws ClassCastException, ending the run, if the named class is not an
			// Activity.
			Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
			Activity activity = Robolectric.buildActivity(type, next).setup().get();
			// Two seconds lets posted work such as the splash's hand-off run before the next
			// started activity is read.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
			ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
			if (request != null) {
				System.out.println("host: permission request " + request.requestCode + " "
						+ Arrays.toString(request.requestedPermissions));
			}
			// This is null when the activity started nothing, and that ends the loop.
			next = shadowOf(activity).getNextStartedActivity();
		}
	}
}
