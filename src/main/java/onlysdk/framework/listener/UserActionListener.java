/*
 * Gets each user result with a message and an info map; for kSelectServer the map holds the
 * server's zone, name, ip and port.
 */
package onlysdk.framework.listener;

import java.util.HashMap;

import onlysdk.framework.enumtype.UserActionResultCode;

public interface UserActionListener {
	void onUserActionResult(UserActionResultCode ret, String msg, HashMap<String, String> info);
}
