/*
 * Stand-in for the channel's sign-in and billing SDK, which is not served:
 * User signs the player in, answering through the login notifier, and logs what it gets.
 */
package com.mdxiaomi;

import android.app.Activity;

import com.mdxiaomi.entity.GameRoleInfo;
import com.mdxiaomi.entity.UserInfo;

public final class User {

	private static final User INSTANCE = new User();

	private UserInfo account = null;

	public static User getInstance() {
		return INSTANCE;
	}

	/** The account that the player signs in with at the next login; null for none (a test's own call). */
	public void signIn(UserInfo account) {
		this.account = account;
	}

	public void login(Activity activity) {
		Sdk.log("login");
		if (account != null) {
			Platform.getInstance().getLoginNotifier().onSuccess(account);
		} else {
			Platform.getInstance().getLoginNotifier().onFailed("no account signed in", "");
		}
	}

	public void logout(Activity activity) {
		Sdk.log("logout");
	}

	public void setGameRoleInfo(Activity activity, GameRoleInfo role, boolean isCreateRole) {
		Sdk.log("setGameRoleInfo", role, isCreateRole);
	}
}
