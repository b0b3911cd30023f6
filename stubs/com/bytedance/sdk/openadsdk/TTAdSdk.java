// Stand-in for the CSJ (Pangle) ad SDK com.bytedance.sdk.openadsdk: init and start answer success on the main thread.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class TTAdSdk {
    private static boolean initialized;
    private static boolean ready;

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    private TTAdSdk() {
    }

    /**
     * Only sets a flag; the real SDK sets itself up from the context and config here.
     */
    public static void init(Context context, TTAdConfig config) {
        initialized = true;
    }

    public static void start(Callback callback) {
        main(() -> {
            ready = initialized;
            if (ready) {
                callback.success();
            } else {
                callback.fail(4000, "TTAdSdk.init was not called");
            }
        }, 0);
    }

    public static boolean isSdkReady() {
        return ready;
    }

    public static TTAdManager getAdManager() {
        return new TTAdManager();
    }

    static void main(Runnable r, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(r, delayMillis);
    }
}
