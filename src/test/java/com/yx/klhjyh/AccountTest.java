/*
 * Tests the user plugin. Each test starts MyGame with permissions granted and takes the user
 * plugin from the platform's agent. It then calls a plugin method or an SDK notifier and compares
 * what was logged under the "engine" and "sdk" tags, along with the plugin's fields. The log is
 * cleared after start-up, so start-up calls are not counted. The base class's @After method resets
 * the signed-in account, the exit dialog and the platform ID after each test.
 */
package com.yx.klhjyh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ledo.engine.JniProxy;
import com.mdxiaomi.Platform;
import com.mdxiaomi.User;
import com.mdxiaomi.entity.UserInfo;

import java.util.HashMap;

import onlysdk.framework.enumtype.UserActionResultCode;
import onlysdk.framework.listener.ExitGameCallBack;
import onlysdk.framework.listener.UserActionListener;
import onlysdk.framework.protocol.OnlySDKUser;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

/** The engine's part: calls on the user plugin held by MyPlatform's agent. */
public class AccountTest extends GameTestBase {

	MyGame game;
	OnlySDKUser user;

	@Before
	public void startGame() {
		// With permissions granted, SDK init finishes during start-up; clearing the log afterwards
		// leaves only this test's calls to compare.
		game = startGame(true);
		user = game.m_platform.getSDKAgent().getUserPlugin();
		ShadowLog.clear();
	}

	/**
	 * _isLogined is protected, so it is read by reflection; the three strings are public.
	 */
	void assertUser(String id, String name, String session, boolean logined) throws ReflectiveOperationException {
		assertEquals(id, user._strCurUserID);
		assertEquals(name, user._strCurUserName);
		assertEquals(session, user._strSessionID);
		assertEquals(logined, field(user, "_isLogined"));
	}

	@Test
	public void loginWithSignedInAccountGivesUserAndLoginedZero() throws ReflectiveOperationException {
		// With an account signed in, login copies it into the plugin; as the next line shows, ID
		// "1001" becomes "1001$12", while the name and session stay as they are.
		User.getInstance().signIn(new UserInfo("1001", "player", "token1"));
		user.login(null);
		assertUser("1001$12", "player", "token1", true);
		assertLog("engine", "onLogined 0  ");
	}

	@Test
	public void loginFailureAndCancelGiveLoginedTwo() throws ReflectiveOperationException {
		// Set to true first so the test can see the failed login reset it.
		user.SetLoginState(true);
		user.login(null);
		// With no account signed in, login leaves the plugin's fallback user values, clears the
		// login state and reports engine code 2.
		assertUser("kq1j", "kq1j用户", "kq1j", false);
		// A cancel from the SDK also reports 2, so failure and cancel share one engine code.
		Platform.getInstance().getLoginNotifier().onCancel();
		assertEquals(false, field(user, "_isLogined"));
		assertLog("engine", "onLogined 2  ", "onLogined 2  ");
	}

	@Test
	public void logoutAndSwitchAccountLogOutOfSdkAndEngine() {
		// logout and switchAccount each log one SDK logout and one engine onLogout; the SDK's
		// logout success adds a third engine onLogout.
		user.logout(null);
		user.switchAccount(null);
		Platform.getInstance().getLogoutNotifier().onSuccess();
		assertLog("sdk", "logout", "logout");
		assertLog("engine", "onLogout", "onLogout", "onLogout");
	}

	@Test
	public void sdkAccountSwitchGivesNewUserAndFailureOrCancelNothing() throws ReflectiveOperationException {
		// A switch started from the SDK replaces the user the same way login does: "2002" becomes
		// "2002$12", and the engine gets code 0.
		Platform.getInstance().getSwitchAccountNotifier().onSuccess(new UserInfo("2002", "other", "token2"));
		assertUser("2002$12", "other", "token2", true);
		// Failed and cancelled switches keep the new user and report nothing, so the engine log
		// has only the single line from the success.
		Platform.getInstance().getSwitchAccountNotifier().onFailed("failed", "");
		Platform.getInstance().getSwitchAccountNotifier().onCancel();
		assertLog("engine", "onLogined 0  ");
	}

	@Test
	public void exitThroughSdkDialogReleasesEngineFinishesAndEndsProcess() {
		// With the SDK's exit dialog on, which is the default, the exit logs one SDK call,
		// releases the engine, finishes the activity and calls System.exit(0), which assertExits
		// catches.
		assertExits(() -> user.showExitScreen(null));
		assertLog("sdk", "exit");
		assertLog("engine", "release");
		assertTrue(game.isFinishing());
	}

	@Test
	public void exitWithoutSdkDialogAndExitCallbackShowGameExitScreen() throws ReflectiveOperationException {
		// With the SDK dialog off, showExitScreen makes no SDK call and shows the game's exit
		// screen; calling the stored callback directly shows it a second time.
		Platform.getInstance().setShowExitDialog(false);
		user.showExitScreen(null);
		((ExitGameCallBack) field(user, "_exitGameCallBack")).onExitGameCallBack(null);
		assertLog("sdk");
		assertLog("engine", "showExitScreen null null", "showExitScreen null null");
	}

	@Test
	public void roleDataGoesToSdkWithFallbacksForKnownFlowTypesOnly() {
		HashMap<String, String> role = new HashMap<>();
		role.put("zoneID", "3");
		role.put("zoneName", "S3");
		role.put("roleName", "hero");
		role.put("roleID", "77");
		role.put("roleLevel", "9");
		role.put("roleCreateTime", "1700000000");
		// The SDK gets the role's zone, name, ID, level and create time under its own key names,
		// and every other field is filled with a fixed value.
		String sent = "{serverID=3, serverName=S3, gameRoleName=hero, gameRoleID=77, gameBalance=0, vipLevel=0,"
				+ " gameUserLevel=9, partyName=partyname, roleCreateTime=1700000000, partyId=1, gameRoleGender=sex,"
				+ " partyRoleId=1, partyRoleName=partyrolename, professionId=1, profession=profession,"
				+ " gameRolePower=1, friendlist=friendlist}";
		// Six flow types are sent, but only four reach the SDK: createRole with true, then
		// loginGame and the two upgrade types with false. "other", a null flow type and a null
		// role map send nothing.
		for (String flow : new String[] {"createRole", "loginGame", "upgradeLevel", "upgradeLevelTo", "other", null}) {
			role.put("gameFlowType", flow);
			user.submitExtendDataToSDK(role);
		}
		user.submitExtendDataToSDK(null);
		assertLog("sdk", "setGameRoleInfo " + sent + " true", "setGameRoleInfo " + sent + " false",
				"setGameRoleInfo " + sent + " false", "setGameRoleInfo " + sent + " false");
	}

	@Test
	public void platformPagesOpenTheirSdkFunctions() {
		// enterPlatformCenter logs callFunction 102 and enterPlatformForum logs 101;
		// openSDKFloatWnd adds no line.
		user.openSDKFloatWnd(null);
		user.enterPlatformCenter(null);
		user.enterPlatformForum(null);
		// The float window was opened once, when init succeeded at start.
		assertLog("sdk", "callFunction 102", "callFunction 101");
	}

	@Test
	public void otherUserResultsReachTheEngine() {
		// The listener the platform registered is called directly, to check how each of the
		// remaining result codes is passed on to the engine.
		UserActionListener listener = user.getActionListener();
		HashMap<String, String> server = new HashMap<>();
		server.put("zoneID", "3");
		server.put("serverName", "S3");
		server.put("ip", "127.0.0.1");
		server.put("port", "9000");
		// Guest login success gives onLogined 1 and a network error gives 2; kSelectServer passes
		// the zone, name, ip and port in that order.
		listener.onUserActionResult(UserActionResultCode.kLoginGuestSuccess, "", null);
		listener.onUserActionResult(UserActionResultCode.kLoginNetworkError, "", null);
		listener.onUserActionResult(UserActionResultCode.kSelectServer, "", server);
		listener.onUserActionResult(UserActionResultCode.kCheckServer, "", null);
		listener.onUserActionResult(UserActionResultCode.kMSDKLoginFailShowSelectQQOrWX, "", null);
		listener.onUserActionResult(UserActionResultCode.kBindAccountSuccess, "", null);
		listener.onUserActionResult(UserActionResultCode.kRealNameSuccess, "", null);
		// The platform ID is changed before the last two calls, so the bind and real-name results
		// are sent under both IDs; the last five calls give three onLogout lines in all.
		JniProxy.sPlatformID = "ldad";
		listener.onUserActionResult(UserActionResultCode.kBindAccountSuccess, "", null);
		listener.onUserActionResult(UserActionResultCode.kRealNameSuccess, "", null);
		assertLog("engine", "onLogined 1  ", "onLogined 2  ", "onSelectServer 3 S3 127.0.0.1 9000", "onCheckServer",
				"onLogout", "onLogout", "onLogout");
	}
}
