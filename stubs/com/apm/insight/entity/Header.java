// Stand-in for the APMInsight crash SDK (com.apm.insight): a crash report's header, which collects nothing. The names
// are the SDK's own (obfuscated) ones as the app calls them: a(Context) makes a header; l(), m(), n() fill its parts;
// c(Header) finishes it.
package com.apm.insight.entity;

import android.content.Context;

public class Header {
    private Header() {
    }

    public static Header a(Context context) {
        return new Header();
    }

    public static void c(Header header) {
    }

    public void l() {
    }

    public void m() {
    }

    public void n() {
    }
}
