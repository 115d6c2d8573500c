/*
 * Adapts an SDK reached through the Sdk, Platform and Extend singletons to the OnlySDKAgent plugin
 * contract. initSDK first registers callbacks with SetSdkNotify. It then starts SDK init on the UI
 * thread if the phone-state and storage permissions are already granted; otherwise it requests
 * them and onRequestPermissionsResultHandle resumes the same init. The registered notifiers turn
 * SDK events into result codes for the init listener, the user plugin's action listener or the IAP
 * plugin's pay listener, and the login and switch paths also fill the user plugin's ID, name and
 * session. Lifecycle handlers forward activity events to the SDK, and isSupportFunction reports
 * which of them this plugin handles.
 */
package sdkplugin.framework.protocol;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.mdxiaomi.Extend;
import com.mdxiaomi.Platform;
import com.mdxiaomi.Sdk;
import com.mdxiaomi.entity.UserInfo;
import com.mdxiaomi.notifier.ExitNotifier;
import com.mdxiaomi.notifier.InitNotifier;
import com.mdxiaomi.notifier.LoginNotifier;
import com.mdxiaomi.notifier.LogoutNotifier;
import com.mdxiaomi.notifier.PayNotifier;
import com.mdxiaomi.notifier.SwitchAccountNotifier;

import java.util.HashMap;

import onlysdk.framework.enumtype.AgentFuncType;
import onlysdk.framework.enumtype.EnumSDKType;
import onlysdk.framework.enumtype.PayResultCode;
import onlysdk.framework.enumtype.SDKActionResultCode;
import onlysdk.framework.enumtype.UserActionResultCode;
import onlysdk.framework.protocol.OnlySDKAgent;
import onlysdk.framework.protocol.OnlySDKIAP;
import onlysdk.framework.protocol.OnlySDKShare;
import onlysdk.framework.protocol.OnlySDKUser;

public final class PluginAgent extends OnlySDKAgent
{
	public PluginAgent(final OnlySDKUser userSdk,final OnlySDKIAP iapSdk,final OnlySDKShare shareSDK){
		super(userSdk,iapSdk,shareSDK);
		//注意！！！此处的字符串为渠道号；
		_channelName="kq1j";
		_agent=PluginAgent.this;
	}
	//返回当前插件的版本
	@Override
	public String getSDKVersion()
	{
		return "2.3.6areal";
	}
		
	@Override
	public int getSDKType(){
		// Returns the position of kSDKType_kuqu within EnumSDKType, so reordering that enum
		// changes the value reported here.
		return EnumSDKType.kSDKType_kuqu.ordinal();
	}
	//析构方法，释放引用对象
	@Override
	public void release(){
		super.release();
	}
	
	@Override
	public void initSDK(String appName, String appID, String appKey, String appSecret, String privateKey, Activity act, boolean isLandScape, boolean isBgTransparent, HashMap<String, String> extraInfo) {
		// The base call comes first; the permission check and the init runnable below then read
		// _activity, _strAppKey and _strAppID.
		super.initSDK(appName, appID, appKey, appSecret, privateKey, act, isLandScape, isBgTransparent,extraInfo);
		
		// Notifiers are registered before init is started so that the init result callback, which
		// may come soon after Sdk.init, already has a handler.
		SetSdkNotify();
		
		try{
			// The direct path needs all three permissions; if any one is missing, all three are
			// requested together under request code 1.
			if(ContextCompat.checkSelfPermission(_activity, Manifest.permission.READ_PHONE_STATE)==PackageManager.PERMISSION_GRANTED
					&&
					ContextCompat.checkSelfPermission(_activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)==PackageManager.PERMISSION_GRANTED
					&&
					ContextCompat.checkSelfPermission(_activity, Manifest.permission.READ_EXTERNAL_STORAGE)==PackageManager.PERMISSION_GRANTED)
			{
				//权限已具备，在主线程初始化SDK
					
					_activity.runOnUiThread( new Runnable(){
						@Override
						public void run(){
							Log.e("quicksdk","initquick begin?????");
							// The SDK takes the app key before the app ID; the permission-result
							// path passes them in the same order.
							Sdk.getInstance().init(_activity, _strAppKey, _strAppID);
						}
					});
				
			}
			else
			{
				//权限不足时先申请，结果在onRequestPermissionsResultHandle中处理
				ActivityCompat.requestPermissions(_activity,
						new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
			            Manifest.permission.READ_PHONE_STATE,
			            Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
			}
		}catch(Exception e) {
			// If the permission check itself throws, the same request is made, so init still
			// continues through onRequestPermissionsResultHandle.
			ActivityCompat.requestPermissions(_activity,
					new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
		            Manifest.permission.READ_PHONE_STATE,
		            Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
		}
	}
	/**
	 * Chains one notifier per SDK event onto the Platform singleton. Each handler looks up the
	 * current user or IAP plugin when the event arrives and skips the report if it is null, so
	 * such events are only logged.
	 */
	public void SetSdkNotify() {
		
		//添加初始化的回调函数
		Platform.getInstance().setInitNotifier(new InitNotifier() {

		@Override
			public void onSuccess() {
				// With no init listener set, success and failure are only logged.
				if(_lisenerSDKAct!=null){
					_lisenerSDKAct.onSDKActionResult(SDKActionResultCode.kSDKActionInitSuccess,"", null);
				}
				Log.e("quicksdk","initquick success");
		}

		@Override
		public void onFailed(String message, String trace) {
			if(_lisenerSDKAct!=null){
				_lisenerSDKAct.onSDKActionResult(SDKActionResultCode.kSDKActionInitFail,"", null);
			}
			Log.e("quicksdk","initquick failed");
		}	
		})
		//添加登录的回调
		.setLoginNotifier(new LoginNotifier() {
			
			@Override
			public void onSuccess(UserInfo userInfo) {
				// A null userInfo is ignored: no user field or login state changes and no listener
				// is called.
				if (userInfo != null) {
			        Log.e("quicksdk", "kLoginSuccess userid: " + userInfo.getUID() + "username: " + userInfo.getUserName() +"channel userid: " + userInfo.getPlatformUid() + "channel username: " + userInfo.getPlatformUsername());
			        OnlySDKUser mOnlySDKUser = getUserPlugin();
					if (mOnlySDKUser != null)
					{
						// The stored user ID joins the SDK UID and the channel type with '$'; for
						// example UID 1001 and channel 24 give "1001$24".
						mOnlySDKUser._strCurUserID = userInfo.getUID()+"$"+getChannelID();
						mOnlySDKUser._strCurUserName = userInfo.getUserName();
						// The SDK token is kept as the session ID.
						mOnlySDKUser._strSessionID = userInfo.getToken();
						// Login state is set before the listener is called, so the listener
						// already sees the user as logged in.
						mOnlySDKUser.SetLoginState(true);
						mOnlySDKUser.getActionListener().onUserActionResult(UserActionResultCode.kLoginSuccess,
								"", null);
						
					}
			    }
			}
			
			@Override
			public void onFailed(String message, String trace) {
				Log.e("quicksdk", "kLoginFail message: " + message + " trace: "+ trace);
			    
			    OnlySDKUser mOnlySDKUser = getUserPlugin();
				if (mOnlySDKUser != null)
				{
					// Failure and cancel clear only the login flag; the previous user ID, name and
					// session stay in the fields.
					mOnlySDKUser.SetLoginState(false);
					mOnlySDKUser.getActionListener().onUserActionResult(UserActionResultCode.kLoginFail,
							"", null);	
				}
			}
			
			@Override
			public void onCancel() {
			    Log.e("quicksdk", "kLoginCancel");
			    
			    OnlySDKUser mOnlySDKUser = getUserPlugin();
				if (mOnlySDKUser != null)
				{
					mOnlySDKUser.SetLoginState(false);
					mOnlySDKUser.getActionListener().onUserActionResult(UserActionResultCode.kLoginCancel,
							"", null);		
				}
			}
		})
		//添加登出的回调
		.setLogoutNotifier(new LogoutNotifier() {
			
			@Override
			public void onSuccess() {
				Log.e("quicksdk", "kLogoutSuccess");
				
			    OnlySDKUser mOnlySDKUser = getUserPlugin();
				if (mOnlySDKUser != null)
				{
					// Only a successful logout clears the login flag; a failed logout below leaves
					// it as it was.
					mOnlySDKUser.SetLoginState(false);
					mOnlySDKUser.getActionListener().onUserActionResult(UserActionResultCode.kLogoutSuccess,
							"", null);				
				}
			}
			
			@Override
			public void onFailed(String message, String trace) {
				Log.e("quicksdk", "kLogoutFail message: " + message + " trace: "+ trace);
				
				OnlySDKUser mOnlySDKUser = getUserPlugin();
				if (mOnlySDKUser != null)
				{
					mOnlySDKUser.getActionListener().onUserActionResult(UserActionResultCode.kLogoutFail,
							"", null);				
				}
			}
		})
		//添加切换账号的回调
		.setSwitchAccountNotifier(new SwitchAccountNotifier() {
			
			@Override
			public void onSuccess(UserInfo userInfo) {
				// A successful switch overwrites the user fields the same way a login does and
				// reports kLoginSuccess rather than a switch-specific code.
				if (userInfo != null) {
					Log.e("quicksdk", "kAccountSwitchsuccess userid: " + userInfo.getUID() + "username: " + userInfo.getUserName() +"channel userid: " + userInfo.getPlatformUid() + "channel username: " + userInfo.getPlatformUsername());
					OnlySDKUser mOnlySDKUser = getUserPlugin();
					if (mOnlySDKUser != null)
					{
						mOnlySDKUser._strCurUserID = userInfo.getUID()+"$"+getChannelID();
						mOnlySDKUser._strCurUserName = userInfo.getUserName();
						mOnlySDKUser._strSessionID = userInfo.getToken();
						mOnlySDKUser.SetLoginState(true);
						mOnlySDKUser.getActionListener().onUserActionResult(UserActionResultCode.kLoginSuccess,
								"", null);			
					}
				}
			}
			
			@Override
			public void onFailed(String message, String trace) {
				Log.e("quicksdk", "kAccountSwitchFail message: " + message + " trace: "+ trace);
				
				OnlySDKUser mOnlySDKUser = getUserPlugin();
				if (mOnlySDKUser != null)
				{
					// Both a failed and a cancelled switch report kAccountSwitchFail and leave the
					// current user and login state untouched.
					mOnlySDKUser.getActionListener().onUserActionResult(UserActionResultCode.kAccountSwitchFail,
							"", null);				
				}
			}
			
			@Override
			public void onCancel() {
				Log.e("quicksdk", "kAccountSwitchcancel ");
				OnlySDKUser mOnlySDKUser = getUserPlugin();
				if (mOnlySDKUser != null)
				{
					mOnlySDKUser.getActionListener().onUserActionResult(UserActionResultCode.kAccountSwitchFail,
							"", null);			
				}
			}
		})
		//添加支付回流的回调
	    .setPayNotifier(new PayNotifier() {
			
			@Override
			public void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams) {
				 Log.e("quicksdk", "kPayonSuccess sdkOrderID: " + sdkOrderID  + " cpOrderID: " + cpOrderID  + " extrasParams: " + extrasParams);
				
				 OnlySDKIAP mOnlySDKIAP = getIAPPlugin();
					if (mOnlySDKIAP != null)
					{
						// The SDK order ID, CP order ID and extras are only logged; the pay
						// listener gets an empty message and null data.
						mOnlySDKIAP.getPayResultListener().onPayResult(
								PayResultCode.kPaySuccess, "", null);
					}
			}
			
			@Override
			public void onFailed(String cpOrderID, String message, String trace) {
				Log.e("quicksdk", "kPayFail cpOrderID: " + cpOrderID   + " message: " + message  + " trace: " + trace);
				
				OnlySDKIAP mOnlySDKIAP = getIAPPlugin();
				if (mOnlySDKIAP != null)
				{
					mOnlySDKIAP.getPayResultListener().onPayResult(
							PayResultCode.kPayFail, "", null);
				}
			}
			
			@Override
			public void onCancel(String cpOrderID) {
				Log.e("quicksdk", "kPayFail cpOrderID: " + cpOrderID);
				
				OnlySDKIAP mOnlySDKIAP = getIAPPlugin();
				if (mOnlySDKIAP != null)
				{
					mOnlySDKIAP.getPayResultListener().onPayResult(
							PayResultCode.kPayCancel, "", null);
				}
			}
		}).setExitNotifier(new ExitNotifier() {
			
			 @Override
			    public void onSuccess() {
				
			        Log.e("quicksdk", "exitsuccess: ");
			        
			        OnlySDKUser mOnlySDKUser = getUserPlugin();
					if (mOnlySDKUser != null)
					{
						// Exit success reports kExitGame to the user listener; an exit failure is
						// only logged.
						mOnlySDKUser.getActionListener().onUserActionResult(UserActionResultCode.kExitGame,
								"", null);		
					}
			    }
			@Override
			public void onFailed(String msg, String trace) {
				Log.e("quicksdk", "exitsuccess message: " + msg + " trace: " + trace);
			}
		
		});
	}
   
	@Override
	public void setLanguage(HashMap<String,String> info) {
		super.setLanguage(info);
	}
	
	@Override
	public void setDebugMode(boolean bDebug) {
		super.setDebugMode(bDebug);
	}
	
	@Override
	public void onCreateHandle(Bundle savedInstanceState) {
		// Each lifecycle handler forwards its event to the SDK singleton with the stored activity;
		// the handlers with empty bodies do nothing for their events.
		Sdk.getInstance().onCreate(_activity);
	}

	@Override
	public void onStartHandle(HashMap<String,String> info) {
		Sdk.getInstance().onStart(_activity);
	}
	
	@Override
	public void onRestart()
	{
		Sdk.getInstance().onRestart(_activity);
	}

	@Override
	public void onResumeHandle(HashMap<String,String> info) {
		Sdk.getInstance().onResume(_activity);
	}

	@Override
	public void onPauseHandle(HashMap<String,String> info) 	{
		Sdk.getInstance().onPause(_activity);
	}

	@Override
	public void onStopBeforeSuperHandle(HashMap<String,String> info) {
	}
	@Override
	public void onRequestPermissionsResultHandle(int requestCode, String[] permissions, int[] grantResults,HashMap<String,String> info)
	{
		//权限申请通过后，在主线程初始化SDK
		if(grantResults.length>0 && grantResults[0]==PackageManager.PERMISSION_GRANTED)
		{
				// When the first result is granted, init runs exactly as in the direct path of
				// initSDK.
				_activity.runOnUiThread( new Runnable(){
					@Override
					public void run(){
						Log.e("quicksdk","init begin????????????????? ");
						Sdk.getInstance().init(_activity, _strAppKey, _strAppID);
					}
				});	
		}
		else if(_lisenerSDKAct!=null)
		{
			// A denied or interrupted request (empty results) reports init failure.
			_lisenerSDKAct.onSDKActionResult(SDKActionResultCode.kSDKActionInitFail,"", null);
		}
	}
	@Override
	public void onStopHandle(HashMap<String,String> info) {
		Sdk.getInstance().onStop(_activity);
	}
	
	@Override
    public void onDestroyHandle(HashMap<String,String> info) {
		Sdk.getInstance().onDestroy(_activity);
    }
	
	@Override
	public void onActivityResultHandle(int requestCode, int resultCode, Intent data, HashMap<String,String> info)
	{
		Sdk.getInstance().onActivityResult(_activity, requestCode, resultCode, data);
	}
	
	@Override
	public void onConfigurationChangedHandle(Configuration newConfig, HashMap<String,String> info) {
	}

	@Override
	public void onSaveInstanceStateHandle(Bundle outState, HashMap<String,String> info) {
	}

	@Override
	public void onNewIntentHandle(Intent intent) {
		// The new intent is passed without the activity, unlike the other forwarded lifecycle
		// calls.
		Sdk.getInstance().onNewIntent(intent);
	}

	//返回true表示该类型的回调由本插件处理，否则返回false
	@Override
	public boolean isSupportFunction(AgentFuncType type) 
	{
		// The listed cases all fall through to one assignment, so each of them returns true and
		// every other type, such as configuration change or save-state, returns false.
		boolean bSupport =false;
		switch (type) 
		{
			case kAgentFuncTypeOnCreateHandle:
			case kAgentFuncTypeOnStartHandle:
			case kAgentFuncTypeOnResumeHandle:
			case kAgentFuncTypeOnStopHandle:
			case kAgentFuncTypeOnActivityResultHandle:
			case kAgentFuncTypeOnRestartHandle:
			case kAgentFuncTypeOnNewIntentHandle:
			case kAgentFuncTypeOnPauseHandle:
			case kAgentFuncTypeOnDestroyHandle:
			case kAgentFuncTypeonRequestPermissionsResultHandle:
				bSupport = true;
			default:
				break;
		}
		return bSupport;
	}

	@Override
	public int getChannelIDByQuick()
	{
		// Both this method and the static getChannelID read the channel type from the Extend
		// singleton; the static form needs no agent instance.
		return Extend.getInstance().getChannelType();
	}
	
	public static int getChannelID()
	{
		return Extend.getInstance().getChannelType();
	}
	
}
