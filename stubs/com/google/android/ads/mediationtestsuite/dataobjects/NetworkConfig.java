// Stand-in for the mediation test suite's network configuration: ad unit, adapter, adapter name, result.
package com.google.android.ads.mediationtestsuite.dataobjects;

public final class NetworkConfig {
    private final String adUnit;
    private final Adapter adapter;
    private final String adapterName;
    private final TestResult result;

    public NetworkConfig(String adUnit, Adapter adapter, String adapterName, TestResult result) {
        this.adUnit = adUnit;
        this.adapter = adapter;
        this.adapterName = adapterName;
        this.result = result;
    }

    public String d() {
        return adUnit;
    }

    public Adapter g() {
        return adapter;
    }

    public String p() {
        return adapterName;
    }

    public TestResult t() {
        return result;
    }

    public static final class Adapter {
        private final String className;
        private final Format format;

        public Adapter(String className, Format format) {
            this.className = className;
            this.format = format;
        }

        public String d() {
            return className;
        }

        public Format f() {
            return format;
        }
    }

    public static final class Format {
        private final String name;

        public Format(String name) {
            this.name = name;
        }

        public String getFormatString() {
            return name;
        }
    }
}
