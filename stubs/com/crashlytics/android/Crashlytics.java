/*
 * Stand-in for the crash-reporting service, which is not served: the Java crash reporting kit.
 */
package com.crashlytics.android;

/**
 * An empty class in this stub, unlike Crashlytics, a Fabric kit that reports crashes.
 */
public class Crashlytics {
}
