/*
 * Gets each payment outcome with a message and an info map; the tests pass null for both.
 */
package onlysdk.framework.listener;

import java.util.HashMap;

import onlysdk.framework.enumtype.PayResultCode;

public interface PayResultListener {
	void onPayResult(PayResultCode ret, String msg, HashMap<String, String> info);
}
