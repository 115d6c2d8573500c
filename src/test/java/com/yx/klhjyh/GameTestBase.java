/*
 * Shared test setup. startGame runs MyGame through Robolectric's setup(), with the three
 * permissions granted beforehand if asked. log and assertLog read ShadowLog by tag, field reads a
 * private field anywhere up the class chain, and assertExits catches System.exit. The @After
 * method restores the SDK singletons and JniProxy.sPlatformID, because they are static and would
 * otherwise carry state into the next test.
 */
package com.yx.klhjyh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.ledo.engine.JniProxy;
import com.mdxiaomi.Payment;
import com.mdxiaomi.Platform;
import com.mdxiaomi.User;

import java.lang.reflect.Field;
import java.security.Permission;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Starts MyGame as Android would and reads what the engine and SDK stand-ins logged. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {

	/**
	 * MyGame is expected to request exactly this list with request code 1; AppHost grants the same
	 * list.
	 */
	static final String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE,
			Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

	@After
	public void resetStandIns() {
		// No signed-in account, unpaid payments and the SDK's exit dialog shown: these are the
		// defaults every test assumes.
		User.getInstance().signIn(null);
		Payment.getInstance().setPays(false);
		Platform.getInstance().setShowExitDialog(true);
		JniProxy.sPlatformID = null;
	}

	static MyGame startGame(boolean permissionsGranted) {
		if (permissionsGranted) {
			// Granting has to happen before the activity is built, because MyGame checks
			// permissions while it is being set up.
			shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
		}
		return Robolectric.buildActivity(MyGame.class).setup().get();
	}

	/** The calls that the stand-in logged under tag ("engine", "sdk", "fabric"), in order. */
	static List<String> log(String tag) {
		// Only the message text is kept, in logging order; tags and levels are dropped.
		List<String> calls = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			calls.add(item.msg);
		}
		return calls;
	}

	static void assertLog(String tag, String... calls) {
		// The lists must match exactly, including order and count, so assertLog(tag) with no calls
		// asserts that nothing was logged under that tag.
		assertEquals(Arrays.asList(calls), log(tag));
	}

	static Object field(Object owner, String name) throws ReflectiveOperationException {
		// Walks up from the runtime class so that fields declared in a framework base class, such
		// as _isLogined, are found; if a subclass declares a field with the same name, its own
		// field is found first.
		for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
			try {
				Field field = type.getDeclaredField(name);
				field.setAccessible(true);
				return field.get(owner);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			}
		}
		// Reached only when no class in the chain declares the field.
		throw new NoSuchFieldException(name);
	}

	/** Runs action, which must end the process with System.exit(0); the test JVM stays alive. */
	static void assertExits(Runnable action) {
		// The previous manager is put back in finally so later tests run without this one.
		SecurityManager before = System.getSecurityManager();
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkExit(int status) {
				// Turning exit into an exception keeps the test JVM alive and carries the exit
				// status to the check below.
				throw new SecurityException("exit " + status);
			}

			@Override
			public void checkPermission(Permission perm) {
			}
		});
		try {
			action.run();
			// Reached only if action returns normally; fail throws an AssertionError, which the
			// catch below does not catch.
			fail("the process was not ended");
		} catch (SecurityException e) {
			// Any other status, such as exit 1, fails here.
			assertEquals("exit 0", e.getMessage());
		} finally {
			System.setSecurityManager(before);
		}
	}
}
