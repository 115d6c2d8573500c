/*
 * Stand-in for the crash-reporting service, which is not served: the native crash reporting kit.
 */
package com.crashlytics.android.ndk;

/**
 * An empty class in this stub, unlike CrashlyticsNdk, which reports native crashes.
 */
public class CrashlyticsNdk {
}
