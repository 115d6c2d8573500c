/*
 * Gets the SDK's own results, such as an init outcome, a forced close or a pushed logout.
 */
package onlysdk.framework.listener;

import java.util.HashMap;

import onlysdk.framework.enumtype.SDKActionResultCode;

public interface SDKActionListener {
	void onSDKActionResult(SDKActionResultCode ret, String msg, HashMap<String, String> info);
}
