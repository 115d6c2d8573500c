/*
 * Stand-in for the channel's sign-in and billing SDK, which is not served:
 * LoginNotifier, one of its result notifiers.
 */
package com.mdxiaomi.notifier;

import com.mdxiaomi.entity.UserInfo;

public interface LoginNotifier {
	void onSuccess(UserInfo userInfo);
	void onFailed(String message, String trace);
	void onCancel();
}
