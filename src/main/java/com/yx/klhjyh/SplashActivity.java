package com.yx.klhjyh;

import android.content.Intent;

import com.mdxiaomi.GameSplashActivity;

public class SplashActivity extends GameSplashActivity {
	@Override
	public int getBackgroundColor() {
		// As an ARGB colour int, -1 is 0xFFFFFFFF, opaque white.
		return -1;
	}

	@Override
	public void onSplashStop() {
		// go to the game activity
		Intent intent = new Intent(this, MyGame.class);
		startActivity(intent);
		// Finishing the splash keeps Back from returning to it.
		finish();
	}
}
