/*
 * The lifecycle runs in this order: construct with three plugins, setActionListener, initSDK, the
 * forwarded activity callbacks, then release. initSDK and setDebugMode write straight into fields
 * of the user and payment plugins, so both plugins must be non-null when those methods are called.
 * The share plugin gets no activity and no debug flag. release nulls all three plugins, so after
 * it the getters return null.
 */
package onlysdk.framework.protocol;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import java.util.HashMap;

import onlysdk.framework.enumtype.AgentFuncType;
import onlysdk.framework.listener.SDKActionListener;

/**
 * The framework's SDK agent: holds the user, payment and share plugins of one channel, the
 * listener that gets the SDK's own results, and the app's settings from initSDK. A channel plugin
 * extends it and forwards the activity's callbacks to its SDK.
 */
public abstract class OnlySDKAgent {

	protected static OnlySDKAgent _agent = null;

	protected String _channelName = "";
	protected Activity _activity = null;
	protected String _strAppID = "";
	protected String _strAppKey = "";
	/**
	 * Set by setActionListener; in the tests this listener handles the init result, the forced
	 * close and the pushed logout.
	 */
	protected SDKActionListener _lisenerSDKAct = null;

	private OnlySDKUser _userPlugin;
	private OnlySDKIAP _iapPlugin;
	private OnlySDKShare _sharePlugin;

	/**
	 * Only stores the plugins; nothing reaches the SDK until initSDK.
	 */
	public OnlySDKAgent(OnlySDKUser userSdk, OnlySDKIAP iapSdk, OnlySDKShare shareSDK) {
		_userPlugin = userSdk;
		_iapPlugin = iapSdk;
		_sharePlugin = shareSDK;
	}

	public OnlySDKUser getUserPlugin() {
		return _userPlugin;
	}

	public OnlySDKIAP getIAPPlugin() {
		return _iapPlugin;
	}

	public OnlySDKShare getSharePlugin() {
		return _sharePlugin;
	}

	public void setActionListener(SDKActionListener listener) {
		_lisenerSDKAct = listener;
	}

	/**
	 * Keeps the app's settings and hands the activity to the user and payment plugins.
	 */
	public void initSDK(String appName, String appID, String appKey, String appSecret, String privateKey, Activity act, boolean isLandScape, boolean isBgTransparent, HashMap<String, String> extraInfo) {
		// Only the activity, the ID and the key are kept here; the name, secret, private key,
		// orientation, transparency and extra info are dropped unless a subclass override uses
		// them.
		_activity = act;
		_strAppID = appID;
		_strAppKey = appKey;
		// The plugins keep their own activity reference, which stays null until this call.
		_userPlugin._activity = act;
		_iapPlugin._activity = act;
	}

	/**
	 * Writes only the payment plugin's flag; the user and share plugins keep no debug state.
	 */
	public void setDebugMode(boolean bDebug) {
		_iapPlugin._isDebugMode = bDebug;
	}

	/**
	 * Does nothing in the base class; language settings take effect only if a subclass overrides
	 * this.
	 */
	public void setLanguage(HashMap<String, String> info) {
	}

	/**
	 * Has the plugins release their data, then drops them.
	 */
	public void release() {
		// The data is cleared before the references are dropped, because releaseData needs the
		// plugin objects; the share plugin has no releaseData and is only dropped.
		_userPlugin.releaseData();
		_iapPlugin.releaseData();
		_userPlugin = null;
		_iapPlugin = null;
		_sharePlugin = null;
	}

	public abstract String getSDKVersion();

	public abstract int getSDKType();

	public abstract int getChannelIDByQuick();

	/**
	 * Lets the caller skip the handlers this channel leaves as no-ops before forwarding an
	 * activity callback.
	 */
	public abstract boolean isSupportFunction(AgentFuncType type);

	public abstract void onCreateHandle(Bundle savedInstanceState);

	public abstract void onStartHandle(HashMap<String, String> info);

	public abstract void onRestart();

	public abstract void onResumeHandle(HashMap<String, String> info);

	public abstract void onPauseHandle(HashMap<String, String> info);

	public abstract void onStopBeforeSuperHandle(HashMap<String, String> info);

	public abstract void onStopHandle(HashMap<String, String> info);

	public abstract void onDestroyHandle(HashMap<String, String> info);

	public abstract void onRequestPermissionsResultHandle(int requestCode, String[] permissions, int[] grantResults, HashMap<String, String> info);

	public abstract void onActivityResultHandle(int requestCode, int resultCode, Intent data, HashMap<String, String> info);

	public abstract void onConfigurationChangedHandle(Configuration newConfig, HashMap<String, String> info);

	public abstract void onSaveInstanceStateHandle(Bundle outState, HashMap<String, String> info);

	public abstract void onNewIntentHandle(Intent intent);

	/**
	 * The one handler with a default body: it ignores the call, so a channel need not override it.
	 */
	public void onWindowFocusChangedHandle(boolean hasFocus, HashMap<String, String> info) {
	}
}
