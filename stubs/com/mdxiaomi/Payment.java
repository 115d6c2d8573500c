/*
 * Stand-in for the channel's sign-in and billing SDK, which is not served:
 * Payment answers through the pay notifier. The player does not pay unless a test's own call
 * says so.
 */
package com.mdxiaomi;

import android.app.Activity;

import com.mdxiaomi.entity.GameRoleInfo;
import com.mdxiaomi.entity.OrderInfo;

public final class Payment {

	private static final Payment INSTANCE = new Payment();

	private boolean pays = false;
	private int orders = 0;

	public static Payment getInstance() {
		return INSTANCE;
	}

	/** Whether the player pays the next orders (a test's own call). */
	public void setPays(boolean pays) {
		this.pays = pays;
	}

	public void pay(Activity activity, OrderInfo order, GameRoleInfo role) {
		Sdk.log("pay", order, role);
		if (pays) {
			orders++;
			Platform.getInstance().getPayNotifier().onSuccess("sdk" + orders, order.getCpOrderID(), order.getExtrasParams());
		} else {
			Platform.getInstance().getPayNotifier().onFailed(order.getCpOrderID(), "unpaid", "");
		}
	}
}
