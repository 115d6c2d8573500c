/*
 * Holds the state of one login: a subclass fills in the public ID, name and session on login or
 * account switch, and the engine reads them directly. The agent sets the activity in initSDK. The
 * abstract calls each take an info map, which the tests pass as null. releaseData, which the
 * agent's release calls, resets everything to the empty defaults.
 */
package onlysdk.framework.protocol;

import android.app.Activity;

import java.util.HashMap;

import onlysdk.framework.enumtype.UserFunctionType;
import onlysdk.framework.listener.ExitGameCallBack;
import onlysdk.framework.listener.UserActionListener;

/**
 * The framework's user plugin: keeps the current user, the login state and the listeners that get
 * the user's results. A channel plugin extends it and drives its SDK.
 */
public abstract class OnlySDKUser {

	/**
	 * These start as empty strings, not null, and releaseData sets them back to empty.
	 */
	public String _strCurUserID = "";
	public String _strCurUserName = "";
	public String _strSessionID = "";

	protected String _channelName = "";
	protected Activity _activity = null;
	protected UserActionListener _lisenerUserAct = null;
	/**
	 * Set by setExitGameCallBack; the tests read it by reflection and call it to bring up the
	 * game's own exit screen.
	 */
	protected ExitGameCallBack _exitGameCallBack = null;
	protected boolean _isOpenedFloatWnd = false;
	/**
	 * In this class only SetLoginState and releaseData change it; subclasses and the tests read
	 * it.
	 */
	protected boolean _isLogined = false;

	public void setActionListener(UserActionListener listener) {
		_lisenerUserAct = listener;
	}

	public UserActionListener getActionListener() {
		return _lisenerUserAct;
	}

	public void setExitGameCallBack(ExitGameCallBack callBack) {
		_exitGameCallBack = callBack;
	}

	/**
	 * The tests set this to true and then check that a failed or cancelled login puts it back to
	 * false.
	 */
	public void SetLoginState(boolean isLogined) {
		_isLogined = isLogined;
	}

	/**
	 * Clears the current user and the login state.
	 */
	public void releaseData() {
		_strCurUserID = "";
		_strCurUserName = "";
		_strSessionID = "";
		_isLogined = false;
	}

	public abstract String getPluginVersion();

	public abstract void login(HashMap<String, String> info);

	public abstract void logout(HashMap<String, String> info);

	public abstract void switchAccount(HashMap<String, String> info);

	public abstract void showPauseScreen(HashMap<String, String> info);

	public abstract void showExitScreen(HashMap<String, String> info);

	public abstract void submitExtendDataToSDK(HashMap<String, String> info);

	public abstract void openSDKFloatWnd(HashMap<String, String> info);

	public abstract void enterPlatformCenter(HashMap<String, String> info);

	public abstract void enterPlatformForum(HashMap<String, String> info);

	public abstract void enterPlatformFeedback(HashMap<String, String> info);

	public abstract void enterService(HashMap<String, String> info);

	public abstract void doAntiAddictionQuery(HashMap<String, String> info);

	public abstract void doRealNameRegister(HashMap<String, String> info);

	public abstract void doGuestRegister(HashMap<String, String> info);

	public abstract boolean isSupportFunction(UserFunctionType funType);
}
