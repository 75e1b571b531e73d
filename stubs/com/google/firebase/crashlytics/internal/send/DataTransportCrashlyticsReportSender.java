// Stand-in for Crashlytics' report sender: its transformer hands the report on as the payload.
package com.google.firebase.crashlytics.internal.send;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

public class DataTransportCrashlyticsReportSender {
    public static Object a(CrashlyticsReport report) {
        return report;
    }
}
