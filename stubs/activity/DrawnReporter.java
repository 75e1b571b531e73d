// Stand-in for androidx.activity's fully-drawn reporter: its posted report runs the report it holds.
package activity;

public class DrawnReporter {
    public final Runnable report;

    public DrawnReporter(Runnable report) {
        this.report = report;
    }

    public static void runReport(DrawnReporter reporter) {
        reporter.report.run();
    }
}
