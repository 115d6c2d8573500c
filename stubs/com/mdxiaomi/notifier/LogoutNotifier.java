/*
 * Stand-in for the channel's sign-in and billing SDK, which is not served:
 * LogoutNotifier, one of its result notifiers.
 */
package com.mdxiaomi.notifier;

public interface LogoutNotifier {
	void onSuccess();
	void onFailed(String message, String trace);
}
