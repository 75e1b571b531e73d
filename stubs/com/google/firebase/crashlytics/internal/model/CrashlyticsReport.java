// Stand-in for Crashlytics' crash report.
package com.google.firebase.crashlytics.internal.model;

public class CrashlyticsReport {
}
