/*
 * Names the one channel SDK kind; its single constant has ordinal zero.
 */
package onlysdk.framework.enumtype;

/**
 * The channel SDKs an agent can drive.
 */
public enum EnumSDKType {
	kSDKType_kuqu
}
