/*
 * Gets each share outcome; the info map may hold fields such as shareType, or be null.
 */
package onlysdk.framework.listener;

import java.util.HashMap;

import onlysdk.framework.enumtype.ShareResultCode;

public interface ShareResultListener {
	void onShareResult(ShareResultCode ret, String msg, HashMap<String, String> info);
}
