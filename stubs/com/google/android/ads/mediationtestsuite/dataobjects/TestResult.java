// Stand-in for the mediation test suite's ad request result.
package com.google.android.ads.mediationtestsuite.dataobjects;

public final class TestResult {
    public static final TestResult SUCCESS = new TestResult(0);
    public static final TestResult UNTESTED = new TestResult(0);
    private final int errorCode;

    public TestResult(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
