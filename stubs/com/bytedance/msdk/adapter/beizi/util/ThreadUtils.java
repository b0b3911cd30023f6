// Stand-in for the GroMore BeiZi adapter's ThreadUtils (com.bytedance.msdk.adapter.beizi.util): runs on the main thread.
package com.bytedance.msdk.adapter.beizi.util;

import android.os.Handler;
import android.os.Looper;

public final class ThreadUtils {
    private ThreadUtils() {
    }

    public static void runOnUIThreadByThreadPool(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
