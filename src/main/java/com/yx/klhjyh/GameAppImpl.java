/*
 * Game activity base that connects a channel SDK agent to the engine's activity lifecycle.
 * initializeSDK creates the MyPlatform and registers it with JniProxy. onCreate sets static
 * GameApp flags from the platform_suffix and pv_hint string resources before the base class runs,
 * then starts Crashlytics with its NDK kit. Each lifecycle and system callback calls the base
 * implementation and then forwards the event to the platform's SDK agent. It forwards only when
 * m_platform and its agent are non-null and, for most callbacks, when the agent reports support
 * for that AgentFuncType.
 */
package com.yx.klhjyh;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.ndk.CrashlyticsNdk;
import com.ledo.engine.GameApp;
import com.ledo.engine.JniProxy;

import io.fabric.sdk.android.Fabric;

import onlysdk.framework.enumtype.AgentFuncType;

public abstract class GameAppImpl extends GameApp {

	/**
	 * Null until initializeSDK runs, which is why every forwarding method below checks it before
	 * touching the agent.
	 */
	protected MyPlatform m_platform = null;

	@Override
	protected void initializeSDK() {
		// The platform is built first so JniProxy.initialize receives a ready instance bound to
		// this activity.
		m_platform = new MyPlatform(this);
		JniProxy.initialize(this, m_platform);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Read once for the small-package test below; the logo-video checks fetch the same
		// resource again.
		String suffix = GameAppImpl.this.getString(R.string.platform_suffix);
		// Each listed suffix turns the logo video off, and a suffix can match at most one of these
		// independent checks. For an unlisted suffix, sHasLogoVideo keeps whatever value it
		// already had. Example: "x7an" matches one check and sets it to false.
		if (GameAppImpl.this.getString(R.string.platform_suffix).equals(
				"smad")) {
			GameApp.sHasLogoVideo = false;
		}
	    if (GameAppImpl.this.getString(R.string.platform_suffix).equals(
	    	    "qtad")) {
	    	GameApp.sHasLogoVideo = false;
	    }
	    if (GameAppImpl.this.getString(R.string.platform_suffix).equals(
	    	    "cx36")) {
	    	GameApp.sHasLogoVideo = false;
	    }
	    if (GameAppImpl.this.getString(R.string.platform_suffix).equals(
	    	    "mxad")) {
	    	GameApp.sHasLogoVideo = false;
	    }
	    if (GameAppImpl.this.getString(R.string.platform_suffix).equals(
	    	    "jsad")) {
	    	GameApp.sHasLogoVideo = false;
	    }
	    if (GameAppImpl.this.getString(R.string.platform_suffix).equals(
	    	    "hxad")) {
	    	GameApp.sHasLogoVideo = false;
	    }
	    if (GameAppImpl.this.getString(R.string.platform_suffix).equals(
	    	    "szad")) {
	    	GameApp.sHasLogoVideo = false;
	    }
	    if (GameAppImpl.this.getString(R.string.platform_suffix).equals(
	    	    "x7an")) {
	    	GameApp.sHasLogoVideo = false;
	    }
	    if (GameAppImpl.this.getString(R.string.platform_suffix).equals(
	    	    "x7ma")) {
	    	GameApp.sHasLogoVideo = false;
	    }
	    if (GameAppImpl.this.getString(R.string.platform_suffix).equals(
	    	    "qkxd")) {
	    	GameApp.sHasLogoVideo = false;
	    }
	    if (GameAppImpl.this.getString(R.string.platform_suffix).equals(
				"qkhj")) {
			GameApp.sHasLogoVideo = false;
		}
	    if (GameAppImpl.this.getString(R.string.platform_suffix).equals(
				"qkmx")) {
			GameApp.sHasLogoVideo = false;
		}
	    if (GameAppImpl.this.getString(R.string.platform_suffix).equals(
				"yxsj")) {
			GameApp.sHasLogoVideo = false;
		}
	    if (GameAppImpl.this.getString(R.string.platform_suffix).equals(
				"yhad")) {
			GameApp.sHasLogoVideo = false;
		}
		// Assigned on every create, and true only for the four listed suffixes: "efha" gives true,
		// "smad" gives false.
		GameApp.s_smallPackageFlag = (suffix.equals("efgg")
				|| suffix.equals("effa") || suffix.equals("efha") ||  suffix
				.equals("dnad"));

		GameApp.s_pvHint = GameAppImpl.this.getString(R.string.pv_hint);
		// The statics above are set before this call, so they are already in place while the base
		// onCreate runs.
		super.onCreate(savedInstanceState);

		// Crash reporting starts after the base onCreate, with the NDK kit so native crashes are
		// captured as well.
		Fabric.with(this, new Crashlytics(), new CrashlyticsNdk());

		// The create hook is sent only when the agent declares support for it; the trailing null
		// is what this class passes for the hook's last parameter.
		if (m_platform != null
				&& m_platform.getSDKAgent() != null
				&& m_platform.getSDKAgent().isSupportFunction(
						AgentFuncType.kAgentFuncTypeOnCreateHandle)) {
			m_platform.getSDKAgent().onCreateHandle(null);
		}
	}

	@Override
	protected void onStart() {
		// The agent hears of the event only after the base class has handled it, as in the other
		// callbacks below.
		super.onStart();
		if (m_platform != null
				&& m_platform.getSDKAgent() != null
				&& m_platform.getSDKAgent().isSupportFunction(
						AgentFuncType.kAgentFuncTypeOnStartHandle)) {
			m_platform.getSDKAgent().onStartHandle(null);
		}
	}
	@Override
	protected void onResume() {
		super.onResume();

		if (m_platform != null
				&& m_platform.getSDKAgent() != null
				&& m_platform.getSDKAgent().isSupportFunction(
						AgentFuncType.kAgentFuncTypeOnResumeHandle)) {
			m_platform.getSDKAgent().onResumeHandle(null);
		}
	}
	@Override
	protected void onPause() {
		super.onPause();
		if (m_platform != null
				&& m_platform.getSDKAgent() != null
				&& m_platform.getSDKAgent().isSupportFunction(
						AgentFuncType.kAgentFuncTypeOnPauseHandle)) {
			m_platform.getSDKAgent().onPauseHandle(null);
		}
	}
	@Override
	protected void onStop() {
		super.onStop();
		if (m_platform != null
				&& m_platform.getSDKAgent() != null
				&& m_platform.getSDKAgent().isSupportFunction(
						AgentFuncType.kAgentFuncTypeOnStopHandle)) {
			m_platform.getSDKAgent().onStopHandle(null);
		}
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (m_platform != null
				&& m_platform.getSDKAgent() != null
				&& m_platform.getSDKAgent().isSupportFunction(
						AgentFuncType.kAgentFuncTypeOnDestroyHandle)) {
			m_platform.getSDKAgent().onDestroyHandle(null);
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Codes and the result Intent are passed to the agent unchanged, after the base class has
		// seen them.
		if (m_platform != null
				&& m_platform.getSDKAgent() != null
				&& m_platform
						.getSDKAgent()
						.isSupportFunction(
								AgentFuncType.kAgentFuncTypeOnActivityResultHandle)) {
			m_platform.getSDKAgent().onActivityResultHandle(requestCode,
					resultCode, data, null);
		}
	}
	
	@Override
	protected void onRestart() {
		super.onRestart();
		// Unlike the other hooks, restart and new-intent events are forwarded without an
		// isSupportFunction check and need only a non-null platform and agent.
		if (m_platform != null && m_platform.getSDKAgent() != null) {
			m_platform.getSDKAgent().onRestart();
		}
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if (m_platform != null && m_platform.getSDKAgent() != null) {
			m_platform.getSDKAgent().onNewIntentHandle(intent);
		}
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The agent receives the same outState Bundle that the base class has just written to.
		if (m_platform != null
				&& m_platform.getSDKAgent() != null
				&& m_platform
						.getSDKAgent()
						.isSupportFunction(
								AgentFuncType.kAgentFuncTypeOnSaveInstanceStateHandle)) {
			m_platform.getSDKAgent().onSaveInstanceStateHandle(outState, null);
		}
	}
	
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults){
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		if (m_platform != null
				&& m_platform.getSDKAgent() != null
				&& m_platform
						.getSDKAgent()
						.isSupportFunction(
								AgentFuncType.kAgentFuncTypeonRequestPermissionsResultHandle)) {
			m_platform.getSDKAgent().onRequestPermissionsResultHandle(requestCode, permissions, grantResults, null);
		}
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		if (m_platform != null
				&& m_platform.getSDKAgent() != null
				&& m_platform
						.getSDKAgent()
						.isSupportFunction(
								AgentFuncType.kAgentFuncTypeOnConfigurationChangedHandle)) {
			m_platform.getSDKAgent().onConfigurationChangedHandle(newConfig,
					null);
		}
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (m_platform != null
				&& m_platform.getSDKAgent() != null
				&& m_platform
						.getSDKAgent()
						.isSupportFunction(
								AgentFuncType.kAgentFuncTypeOnWindowFocusChangedHandle)) {
			m_platform.getSDKAgent().onWindowFocusChangedHandle(hasFocus, null);
		}
	}
}
