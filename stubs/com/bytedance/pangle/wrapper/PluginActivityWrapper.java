// Stand-in for Pangle's plugin activity wrapper (com.bytedance.pangle.wrapper): the activity it wraps.
package com.bytedance.pangle.wrapper;

import android.app.Activity;

public class PluginActivityWrapper extends Activity {
    public Activity mOriginActivity;
}
