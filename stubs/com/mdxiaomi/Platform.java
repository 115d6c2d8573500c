/*
 * Stand-in for the channel's sign-in and billing SDK, which is not served:
 * Platform keeps the notifiers through which the SDK answers, and says whether the channel has an
 * exit dialog of its own.
 */
package com.mdxiaomi;

import com.mdxiaomi.notifier.ExitNotifier;
import com.mdxiaomi.notifier.InitNotifier;
import com.mdxiaomi.notifier.LoginNotifier;
import com.mdxiaomi.notifier.LogoutNotifier;
import com.mdxiaomi.notifier.PayNotifier;
import com.mdxiaomi.notifier.SwitchAccountNotifier;

public final class Platform {

	private static final Platform INSTANCE = new Platform();

	private InitNotifier initNotifier;
	private LoginNotifier loginNotifier;
	private LogoutNotifier logoutNotifier;
	private SwitchAccountNotifier switchAccountNotifier;
	private PayNotifier payNotifier;
	private ExitNotifier exitNotifier;
	private boolean showExitDialog = true;

	public static Platform getInstance() {
		return INSTANCE;
	}

	public Platform setInitNotifier(InitNotifier notifier) {
		initNotifier = notifier;
		return this;
	}

	public Platform setLoginNotifier(LoginNotifier notifier) {
		loginNotifier = notifier;
		return this;
	}

	public Platform setLogoutNotifier(LogoutNotifier notifier) {
		logoutNotifier = notifier;
		return this;
	}

	public Platform setSwitchAccountNotifier(SwitchAccountNotifier notifier) {
		switchAccountNotifier = notifier;
		return this;
	}

	public Platform setPayNotifier(PayNotifier notifier) {
		payNotifier = notifier;
		return this;
	}

	public Platform setExitNotifier(ExitNotifier notifier) {
		exitNotifier = notifier;
		return this;
	}

	public InitNotifier getInitNotifier() {
		return initNotifier;
	}

	public LoginNotifier getLoginNotifier() {
		return loginNotifier;
	}

	public LogoutNotifier getLogoutNotifier() {
		return logoutNotifier;
	}

	public SwitchAccountNotifier getSwitchAccountNotifier() {
		return switchAccountNotifier;
	}

	public PayNotifier getPayNotifier() {
		return payNotifier;
	}

	public ExitNotifier getExitNotifier() {
		return exitNotifier;
	}

	public boolean isShowExitDialog() {
		return showExitDialog;
	}

	/** The channel's setting: whether it shows an exit dialog of its own. */
	public void setShowExitDialog(boolean show) {
		showExitDialog = show;
	}
}
