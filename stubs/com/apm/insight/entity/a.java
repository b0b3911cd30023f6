// Stand-in for the APMInsight crash SDK (com.apm.insight): a crash report (the SDK's obfuscated name `a`) holding its
// header: c(Header) sets it, H() reads it.
package com.apm.insight.entity;

public class a {
    private Header header;

    public void c(Header header) {
        this.header = header;
    }

    public Header H() {
        return header;
    }
}
