// Stand-in for the GroMore BeiZi adapter's LogUtil (com.bytedance.msdk.adapter.beizi.util): logs to logcat.
package com.bytedance.msdk.adapter.beizi.util;

import android.util.Log;

public final class LogUtil {
    private LogUtil() {
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
