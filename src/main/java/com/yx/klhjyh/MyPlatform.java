/*
 * Turns callbacks from the channel SDK into JniProxy calls for the engine, mostly as a numeric
 * result code plus a message and a JSON string. SetSDKRelatedListener attaches five static
 * listeners to the inherited m_agentSDK and to its user, payment and share plugins. From then on,
 * init, login, payment, share and exit results arrive in those listeners. Because the listeners
 * are static, the inherited fields they use, such as m_agentSDK, gameActivity and TAG, are shared
 * by all instances.
 */
package com.yx.klhjyh;

import android.util.Log;

import com.ledo.engine.GameApp;
import com.ledo.engine.JniProxy;
import com.ledo.engine.PlayerAnalyzer;

import java.util.HashMap;

import onlysdk.framework.enumtype.PayResultCode;
import onlysdk.framework.enumtype.SDKActionResultCode;
import onlysdk.framework.enumtype.ShareResultCode;
import onlysdk.framework.enumtype.UserActionResultCode;
import onlysdk.framework.enumtype.UserFunctionType;
import onlysdk.framework.listener.ExitGameCallBack;
import onlysdk.framework.listener.PayResultListener;
import onlysdk.framework.listener.SDKActionListener;
import onlysdk.framework.listener.ShareResultListener;
import onlysdk.framework.listener.UserActionListener;

import org.json.JSONObject;

public class MyPlatform extends ChannelPlatformInterfaceImpl 
{	
	public static String s_faqurl = null;

	@Override
	public void SetSDKRelatedListener()
	{
		// With no agent, no listener is attached and this method does nothing.
		if (m_agentSDK != null) {
			m_agentSDK.setActionListener(m_sdkActionCallback);
			m_agentSDK.getUserPlugin().setActionListener(m_userActionCallback);
			m_agentSDK.getIAPPlugin().setResultListener(m_payResultCallback);
			m_agentSDK.getSharePlugin().setResultListener(
					m_shareResultCallback);
			m_agentSDK.getUserPlugin().setExitGameCallBack(
					_exitGameCallBack);
		}				
	}

	/**
	 * SDK callback
	 */
	protected static SDKActionListener m_sdkActionCallback = new SDKActionListener() {
		@Override
		public void onSDKActionResult(SDKActionResultCode ret, String msg,
				HashMap<String, String> info) {
			// extra is never null when passed on. It stays empty without info; otherwise the map
			// becomes one JSON object string, so {zoneID=5} becomes {"zoneID":"5"}.
			String extra = "";
			if (info != null) {
				extra = new JSONObject(info).toString();
			}
			switch (ret) {
			// On init success, the SDK float window is opened when the plugin supports it, before
			// the activity is told.
			case kSDKActionInitSuccess: {
				Log.d(TAG, "init sdk success");
				if (null != m_agentSDK
						&& m_agentSDK
								.getUserPlugin()
								.isSupportFunction(
										UserFunctionType.kUserFuncTypeFloatWnd)) {
					m_agentSDK.getUserPlugin().openSDKFloatWnd(null);
				}
				if (gameActivity != null)
					gameActivity.onSDKInitSuccess();
			}
				break;
			case kSDKActionInitFail: {
				Log.d(TAG, "init sdk failed");

				if (gameActivity != null) {
					gameActivity.onSDKInitFail();
				}
			}
				break;
			// A forced close records the analytics events first, because finish, release and
			// System.exit(0) follow and the process ends.
			case kSDKActionInitResultForceClose: {
				Log.d(TAG, "init result force game close");
				PlayerAnalyzer.RecordEventOneTimeAtFirstPlayOneInstall("android_one_insfplay_sdk_force_close");
				PlayerAnalyzer.RecordEventMultiTimeOnePlay("android_multi_play_sdk_force_close");
				PlayerAnalyzer.RecordEventOneTimeOneInstall("android_one_ins_sdk_force_close");
				PlayerAnalyzer.RecordEventOneTimeOnePlay("android_one_play_sdk_force_close");
				PlayerAnalyzer.RecordEventOneTimeOnePlayTilEnterScene("android_one_oneplay_tilscene_sdk_force_close");
				gameActivity.finish();
				JniProxy.release();
				PlayerAnalyzer.onKillProcess(GameApp.getApp());
				System.exit(0);
			}
			case kSDKActionDoPushGameLogOut:
				Log.d(TAG, "kSDKActionDoPushGameLogOut");
				// A pushed logout clears the session and then reports login result code 3 with the
				// SDK message and extra.
				JniProxy.onLogout();
				JniProxy.onLogined(3, msg, extra);
				break;
			default:
				break;
			}
		}
	};

	/**
	 * user action callback
	 */
	protected static UserActionListener m_userActionCallback = new UserActionListener() {
		@Override
		public void onUserActionResult(UserActionResultCode ret, String msg,
				HashMap<String, String> info) {
			String extra = "";
			if (info != null) {
				extra = new JSONObject(info).toString();
			}
			switch (ret) {
			// Login result codes for the engine: 0 for normal success, 1 for guest success, and 2
			// for network error, failure and cancel alike.
			case kLoginSuccess:
				JniProxy.onLogined(0, msg, extra);
				break;
			case kLoginGuestSuccess:
				JniProxy.onLogined(1, msg, extra);
				break;
			case kLoginNetworkError:
			case kLoginFail:
				JniProxy.onLogined(2, msg, extra);
				break;
			case kLoginCancel:
				JniProxy.onLogined(2, msg, extra);
				break;
			case kLogoutSuccess:
				Log.d(TAG, "log out success");
				JniProxy.onLogout();
				break;
			// Engine resources are released before the activity finishes and the process exits.
			case kExitGame:
				JniProxy.release();
				gameActivity.finish();
				System.exit(0);
				break;
			case kMSDKLoginFailShowSelectQQOrWX:
				Log.d(TAG, "kMSDKLoginFailShowSelectQQOrWX");
				JniProxy.onLogout();
				break;
			case kSelectServer:
				// The chosen server is read from info by the keys zoneID, serverName, ip and port.
				JniProxy.onSelectServer(info.get("zoneID"), info.get("serverName"), info.get("ip"), info.get("port"));
				break;
			case kCheckServer:
				JniProxy.onCheckServer();
				break;
			case kBindAccountSuccess:
				// Bind-account and real-name success log the user out only when the platform ID is
				// "ldad"; on other platforms they are ignored.
				if("ldad".equals(JniProxy.getPlatformID())){
				  JniProxy.onLogout();
				  Log.d(TAG, "kBindAccountSuccess");
				}
				break;
			case kRealNameSuccess:
			  if("ldad".equals(JniProxy.getPlatformID())){
	          JniProxy.onLogout();
	          Log.d(TAG, "kRealNameSuccess");
			  }
	          break;
			default:
				break;
			}
		}
	};

	/**
	 * Payment result callback
	 */
	protected static PayResultListener m_payResultCallback = new PayResultListener() {
		@Override
		public void onPayResult(PayResultCode ret, String msg,
				HashMap<String, String> info) {
			String extra = "";
			if (info != null) {
				extra = new JSONObject(info).toString();
			}
			// msg is replaced by an empty string so the engine never receives null.
			if (msg == null) {
				msg = "";
			}
			switch (ret) {
			// Purchase codes: 1 for success, 2 for cancel, 3 for failure, and 4 for both async SMS
			// sent and request submitted. Order success or failure is only logged.
			case kPaySuccess:
				Log.d(TAG, "pay success");
				JniProxy.onBuyFinished(1, msg, extra);
				break;
			case kPayFail:
				Log.d(TAG, "pay failed");
				JniProxy.onBuyFinished(3, msg, extra);
				break;
			case kPayCancel:
				Log.d(TAG, "pay cancel");
				JniProxy.onBuyFinished(2, msg, extra);
				break;
			case kPayOrderSuccess:
				Log.d(TAG, "pay order success");
				break;
			case kPayOrderFail:
				Log.d(TAG, "pay order fail");
				break;
			case kPayAsynSmsSent:
				Log.d(TAG, "pay asyn sms sent");
				JniProxy.onBuyFinished(4, msg, extra);
				break;
			case kPayRequestSubmitted:
				Log.d(TAG, "pay submitted");
				JniProxy.onBuyFinished(4, msg, extra);
				break;
			default:
				break;
			}
		}
	};

	/**
	 * Share results callback
	 */

	protected static ShareResultListener m_shareResultCallback = new ShareResultListener() {
		@Override
		public void onShareResult(ShareResultCode ret, String msg,
				HashMap<String, String> info) {

			// Only a successful share is reported to the engine; every other result is dropped.
			switch (ret) {
			case kShareSuccess:
				JniProxy.onShareResult(true);
				break;
			default:
				break;
			}
		}
	};

	/**
	 * Exit game call back
	 */
	protected static ExitGameCallBack _exitGameCallBack = new ExitGameCallBack() {
		@Override
		public void onExitGameCallBack(final HashMap<String, String> info) {
			// The info map is not used; the exit screen is shown with null arguments.
			GameApp.showExitScreen(null, null);
		}
	};

	
	/**
	 * Hands the game activity to the base platform class.
	 */
	public MyPlatform(GameApp act) {
		super(act);
	}

	@Override
	public void release() {
		super.release();
	}	
}
