/*
 * Stand-in for the channel's sign-in and billing SDK, which is not served:
 * the account that signed in. In this stand-in the channel account is the player's account.
 */
package com.mdxiaomi.entity;

public class UserInfo {

	private final String uid;
	private final String userName;
	private final String token;

	public UserInfo(String uid, String userName, String token) {
		this.uid = uid;
		this.userName = userName;
		this.token = token;
	}

	public String getUID() {
		return uid;
	}

	public String getUserName() {
		return userName;
	}

	public String getToken() {
		return token;
	}

	public String getPlatformUid() {
		return uid;
	}

	public String getPlatformUsername() {
		return userName;
	}
}
