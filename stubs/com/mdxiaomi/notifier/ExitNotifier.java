/*
 * Stand-in for the channel's sign-in and billing SDK, which is not served:
 * ExitNotifier, one of its result notifiers.
 */
package com.mdxiaomi.notifier;

public interface ExitNotifier {
	void onSuccess();
	void onFailed(String message, String trace);
}
