/*
 * The payment side of a channel. The agent gives it the activity in initSDK and the debug flag in
 * setDebugMode. The engine calls payForProduct with an order map, and the subclass reports the
 * outcome through the listener stored here.
 */
package onlysdk.framework.protocol;

import android.app.Activity;

import java.util.HashMap;

import onlysdk.framework.listener.PayResultListener;

/**
 * The framework's payment plugin: keeps the listener that gets the pay results. A channel plugin
 * extends it and pays through its SDK.
 */
public abstract class OnlySDKIAP {

	protected String _channelName = "";
	protected Activity _activity = null;
	protected boolean _isDebugMode = false;
	/**
	 * Null until setResultListener is called; getPayResultListener returns it as it is, null
	 * included.
	 */
	protected PayResultListener _lisenerPayResult = null;

	public void setResultListener(PayResultListener listener) {
		_lisenerPayResult = listener;
	}

	public PayResultListener getPayResultListener() {
		return _lisenerPayResult;
	}

	/**
	 * The framework keeps no payment data between orders, so there is nothing to clear here.
	 */
	public void releaseData() {
	}

	public abstract String getPluginVersion();

	public abstract void payForProduct(HashMap<String, String> info);

	public abstract boolean isSupportFunction();
}
