// Stand-in for the GroMore BeiZi adapter's UIUtil (com.bytedance.msdk.adapter.beizi.util): pixels to dp.
package com.bytedance.msdk.adapter.beizi.util;

import android.content.Context;

public final class UIUtil {
    private UIUtil() {
    }

    public static float px2dip(Context context, float px) {
        return px / context.getResources().getDisplayMetrics().density;
    }
}
