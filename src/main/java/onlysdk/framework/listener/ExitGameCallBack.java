/*
 * Called back with an info map, which the tests pass as null; it leads to the game's own exit
 * screen.
 */
package onlysdk.framework.listener;

import java.util.HashMap;

public interface ExitGameCallBack {
	void onExitGameCallBack(HashMap<String, String> info);
}
