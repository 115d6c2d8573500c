/*
 * Results a user plugin passes to its UserActionListener: login, logout, account switch, exit,
 * server choice, binding and real-name checks.
 */
package onlysdk.framework.enumtype;

public enum UserActionResultCode {
	kLoginSuccess,
	kLoginGuestSuccess,
	kLoginNetworkError,
	kLoginFail,
	kLoginCancel,
	kLogoutSuccess,
	kLogoutFail,
	kAccountSwitchFail,
	kExitGame,
	kMSDKLoginFailShowSelectQQOrWX,
	kSelectServer,
	kCheckServer,
	kBindAccountSuccess,
	kRealNameSuccess
}
