/*
 * Concrete and minimal: it stores a result listener and has no share call and no release step, so
 * OnlySDKAgent.release just drops it.
 */
package onlysdk.framework.protocol;

import onlysdk.framework.listener.ShareResultListener;

/**
 * The framework's share plugin. A channel with no share SDK of its own hands this one to its
 * agent; it keeps the listener that gets the share results.
 */
public class OnlySDKShare {

	protected ShareResultListener _lisenerShareResult = null;

	public void setResultListener(ShareResultListener listener) {
		_lisenerShareResult = listener;
	}
}
