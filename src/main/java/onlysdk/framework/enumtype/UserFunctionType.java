/*
 * Optional user features that a caller can check with OnlySDKUser.isSupportFunction.
 */
package onlysdk.framework.enumtype;

public enum UserFunctionType {
	kUserFuncTypeLogIn,
	kUserFuncTypeShowExitScreen,
	kUserFuncTypeFloatWnd,
	kUserFuncTypeEnterPlatformCenter,
	kUserFuncTypeEnterForum
}
