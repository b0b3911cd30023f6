// Stand-in for the BeiZi ad SDK (com.beizi.fusion): init does nothing.
package com.beizi.fusion;

import android.content.Context;

public final class BeiZis {
    private BeiZis() {
    }

    public static void init(Context context, String appId) {
    }

    public static String getSdkVersion() {
        return "0";
    }
}
