/*
 * Stand-in for the channel's sign-in and billing SDK, which is not served:
 * SwitchAccountNotifier, one of its result notifiers.
 */
package com.mdxiaomi.notifier;

import com.mdxiaomi.entity.UserInfo;

public interface SwitchAccountNotifier {
	void onSuccess(UserInfo userInfo);
	void onFailed(String message, String trace);
	void onCancel();
}
