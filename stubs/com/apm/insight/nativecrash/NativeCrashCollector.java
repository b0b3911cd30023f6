// Stand-in for the APMInsight crash SDK (com.apm.insight): the native crash collector, which collects nothing; a() (the
// SDK's obfuscated name) is its collector id.
package com.apm.insight.nativecrash;

public final class NativeCrashCollector {
    private NativeCrashCollector() {
    }

    public static int a() {
        return 0;
    }
}
