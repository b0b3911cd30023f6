// Stand-in for the BeiZi ad SDK (com.beizi.fusion): a native ad that loads at once with a blank view, reported on the
// main thread by onAdLoaded; the view reports onAdShown when first attached to a window and onAdClick when clicked.
package com.beizi.fusion;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

public class NativeAd {
    private final Context context;
    private final NativeAdListener listener;
    private boolean destroyed;

    public NativeAd(Context context, String spaceId, NativeAdListener listener, long timeout, int templateType) {
        this.context = context;
        this.listener = listener;
    }

    public void loadAd(float widthDp, float heightDp) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (destroyed) {
                return;
            }
            FrameLayout view = new FrameLayout(context);
            view.setOnClickListener(v -> listener.onAdClick());
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    v.removeOnAttachStateChangeListener(this);
                    listener.onAdShown();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
            listener.onAdLoaded(view);
        });
    }

    public int getECPM() {
        return 0;
    }

    public void resume() {
    }

    public void destroy() {
        destroyed = true;
    }
}
