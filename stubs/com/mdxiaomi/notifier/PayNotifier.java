/*
 * Stand-in for the channel's sign-in and billing SDK, which is not served:
 * PayNotifier, one of its result notifiers.
 */
package com.mdxiaomi.notifier;

public interface PayNotifier {
	void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams);
	void onFailed(String cpOrderID, String message, String trace);
	void onCancel(String cpOrderID);
}
