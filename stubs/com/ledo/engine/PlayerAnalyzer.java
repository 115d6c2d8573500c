/*
 * Stand-in for the engine's analytics: each event is logged under the log tag "engine".
 */
package com.ledo.engine;

import android.content.Context;

/**
 * Only logs: onKillProcess ignores its context and logs its name alone.
 */
public final class PlayerAnalyzer {

	public static void RecordEventOneTimeAtFirstPlayOneInstall(String event) {
		GameApp.log("RecordEventOneTimeAtFirstPlayOneInstall", event);
	}

	public static void RecordEventMultiTimeOnePlay(String event) {
		GameApp.log("RecordEventMultiTimeOnePlay", event);
	}

	public static void RecordEventOneTimeOneInstall(String event) {
		GameApp.log("RecordEventOneTimeOneInstall", event);
	}

	public static void RecordEventOneTimeOnePlay(String event) {
		GameApp.log("RecordEventOneTimeOnePlay", event);
	}

	public static void RecordEventOneTimeOnePlayTilEnterScene(String event) {
		GameApp.log("RecordEventOneTimeOnePlayTilEnterScene", event);
	}

	public static void onKillProcess(Context context) {
		GameApp.log("onKillProcess");
	}
}
