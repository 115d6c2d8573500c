/*
 * Outcomes of a share request, given to the ShareResultListener.
 */
package onlysdk.framework.enumtype;

public enum ShareResultCode {
	kShareSuccess,
	kShareFail,
	kShareCancel
}
