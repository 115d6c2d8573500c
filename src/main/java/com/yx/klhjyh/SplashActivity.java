/*
 * Splash screen on a white background that opens MyGame when the splash stops, then finishes so
 * Back does not return here.
 */
package com.yx.klhjyh;

import android.content.Intent;
import android.graphics.Color;

import com.mdxiaomi.GameSplashActivity;

public class SplashActivity extends GameSplashActivity {
	@Override
	public int getBackgroundColor() {
		return Color.WHITE;
	}

	@Override
	public void onSplashStop() {
		// go to the game activity
		Intent intent = new Intent(this, MyGame.class);
		startActivity(intent);
		finish();
	}
}
