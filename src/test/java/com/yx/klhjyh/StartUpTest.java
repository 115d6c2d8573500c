/*
 * Checks MyGame's start-up and its lifecycle forwarding. It covers what the engine, SDK and crash
 * reporting log on create, how SDK init depends on the permission request with code 1 and its
 * result, and what an init failure does. It also checks which activity callbacks reach the SDK and
 * that releasing the platform clears the user plugin. GRANTED and DENIED hold one result for each
 * entry of PERMISSIONS.
 */
package com.yx.klhjyh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;

import com.mdxiaomi.Sdk;

import java.util.Arrays;

import onlysdk.framework.protocol.OnlySDKUser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

public class StartUpTest extends GameTestBase {

	static final int[] GRANTED = {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED,
			PackageManager.PERMISSION_GRANTED};
	static final int[] DENIED = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED,
			PackageManager.PERMISSION_DENIED};

	@Test
	public void gameStartSetsFlagsStartsCrashReportingAndHandsPlatformToEngine() {
		startGame(true);
		// The engine gets onCreate with two flags and the loading text, then the init success,
		// then initialize with the game and platform class names, in that order.
		assertLog("engine", "onCreate true false Loading, please wait", "onSDKInitSuccess",
				"initialize MyGame MyPlatform");
		assertLog("fabric", "with Crashlytics CrashlyticsNdk");
		assertTrue(log("sdk").contains("onCreate"));
	}

	@Test
	public void sdkInitRunsAtOnceWithPermissionsAndOpensFloatWindowOnce() {
		MyGame game = startGame(true);
		// With permissions granted, init is the first SDK call and callFunction 103 comes right
		// after it.
		assertEquals(Arrays.asList("init kq1j-app-key kq1j-app-id", "callFunction 103"), log("sdk").subList(0, 2));

		ShadowLog.clear();
		// A later grant runs init again and reports success, but no second callFunction 103 is
		// logged.
		game.onRequestPermissionsResult(1, PERMISSIONS, GRANTED);
		assertLog("sdk", "init kq1j-app-key kq1j-app-id");
		assertLog("engine", "onSDKInitSuccess");
	}

	@Test
	public void sdkInitWaitsForPermissionsFailsWhenDeniedAndStartsWhenGranted() {
		MyGame game = startGame(false);
		// Without permissions, the game asks for all three with request code 1 and holds back SDK
		// init.
		ShadowActivity.PermissionsRequest request = shadowOf(game).getLastRequestedPermission();
		assertEquals(1, request.requestCode);
		assertEquals(Arrays.asList(PERMISSIONS), Arrays.asList(request.requestedPermissions));
		assertFalse(log("sdk").toString().contains("init"));

		ShadowLog.clear();
		// A denial and an empty result both report init failure without any SDK call.
		game.onRequestPermissionsResult(1, PERMISSIONS, DENIED);
		game.onRequestPermissionsResult(1, new String[0], new int[0]);
		assertLog("sdk");
		assertLog("engine", "onSDKInitFail", "onSDKInitFail");

		// A later grant still starts init, so the request can be answered again after a denial.
		game.onRequestPermissionsResult(1, PERMISSIONS, GRANTED);
		assertTrue(log("sdk").contains("init kq1j-app-key kq1j-app-id"));
		assertTrue(log("engine").contains("onSDKInitSuccess"));
	}

	@Test
	public void sdkInitFailureReportsFailAndOpensNoFloatWindow() {
		MyGame game = startGame(false);
		ShadowLog.clear();
		// Init with an empty key and ID fails: the engine hears onSDKInitFail, and no callFunction
		// 103 follows.
		Sdk.getInstance().init(game, "", "");
		assertLog("sdk", "init  ");
		assertLog("engine", "onSDKInitFail");
	}

	@Test
	public void lifecycleReachesSdkExceptUnsupportedCalls() {
		ActivityController<MyGame> controller = Robolectric.buildActivity(MyGame.class).setup();
		MyGame game = controller.get();
		ShadowLog.clear();
		// These three callbacks are not forwarded, so the SDK log stays empty.
		game.onConfigurationChanged(new Configuration());
		game.onSaveInstanceState(new Bundle());
		game.onWindowFocusChanged(true);
		assertLog("sdk");

		// Each step is forwarded; restart runs onRestart and then onStart before resume.
		controller.pause().stop().restart().resume();
		game.onNewIntent(new Intent("open"));
		game.onActivityResult(7, Activity.RESULT_OK, null);
		// This activity was built without granted permissions, so this grant is what runs init and
		// callFunction 103 in the middle of the lifecycle.
		game.onRequestPermissionsResult(1, PERMISSIONS, GRANTED);
		controller.pause().stop().destroy();
		// onActivityResult arrives with code 7, RESULT_OK logged as -1, and null data.
		assertLog("sdk", "onPause", "onStop", "onRestart", "onStart", "onResume",
				"onNewIntent Intent { act=open }", "onActivityResult 7 -1 null",
				"init kq1j-app-key kq1j-app-id", "callFunction 103", "onPause", "onStop", "onDestroy");
	}

	@Test
	public void releaseClearsTheUsersDataAndLoginState() throws ReflectiveOperationException {
		MyGame game = startGame(true);
		OnlySDKUser user = game.m_platform.getSDKAgent().getUserPlugin();
		// Set to true so the test can see release put it back to false.
		user.SetLoginState(true);
		// release goes from the platform through the agent to the user plugin's releaseData.
		game.m_platform.release();
		assertEquals(Arrays.asList("", "", ""), Arrays.asList(user._strCurUserID, user._strCurUserName, user._strSessionID));
		assertEquals(false, field(user, "_isLogined"));
	}
}
