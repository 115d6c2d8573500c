/*
 * Builds the game's one SDK agent and keeps it and the activity in static fields, so a newer
 * instance replaces them for every caller. The constructor sets the order of steps: it creates the
 * plugins, lets the subclass register listeners, sets debug mode, and only then calls initSDK.
 * getSDKAgent and release both work on that shared agent.
 */
package com.yx.klhjyh;

import com.ledo.engine.GameApp;

import onlysdk.framework.protocol.OnlySDKAgent;
import onlysdk.framework.protocol.OnlySDKShare;
import sdkplugin.framework.protocol.PluginAgent;
import sdkplugin.framework.protocol.PluginIAP;
import sdkplugin.framework.protocol.PluginUser;

/**
 * Base of MyPlatform: creates the channel's plugin set, has the subclass register its listeners
 * and then starts the SDK with the app's settings from strings.xml.
 */
public abstract class ChannelPlatformInterfaceImpl {

	protected static final String TAG = "ChannelPlatform";
	/**
	 * Static, so each new instance overwrites the activity that all instances see.
	 */
	protected static GameApp gameActivity = null;
	protected static OnlySDKAgent m_agentSDK = null;

	public ChannelPlatformInterfaceImpl(GameApp act) {
		gameActivity = act;
		// The channel has no share plugin of its own, so the framework's one is used.
		m_agentSDK = new PluginAgent(new PluginUser(), new PluginIAP(), new OnlySDKShare());
		// Listeners come first: the init result comes back through them.
		SetSDKRelatedListener();
		// Follows the build's debug flag; the base agent passes it only to the payment plugin.
		m_agentSDK.setDebugMode(BuildConfig.DEBUG);
		// The app secret and private key are passed empty, landscape is on, the transparent
		// background is off, and there is no extra info.
		m_agentSDK.initSDK(act.getString(R.string.app_name), act.getString(R.string.sdk_app_id),
				act.getString(R.string.sdk_app_key), "", "", act, true, false, null);
	}

	/**
	 * Called from the base constructor, before the subclass's own field initializers have run, so
	 * an override must not rely on its instance fields being set yet.
	 */
	public abstract void SetSDKRelatedListener();

	public OnlySDKAgent getSDKAgent() {
		return m_agentSDK;
	}

	/**
	 * In the base agent this clears the user plugin's data and then drops all three plugins, so
	 * getSDKAgent().getUserPlugin() returns null afterwards.
	 */
	public void release() {
		m_agentSDK.release();
	}
}
