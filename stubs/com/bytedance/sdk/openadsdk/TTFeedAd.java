// Stand-in for the CSJ (Pangle) ad SDK com.bytedance.sdk.openadsdk: a feed ad whose view is blank. render() reports
// onRenderSuccess; the view reports onAdShow when it is first attached to a window and onAdClick when clicked.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

public class TTFeedAd {
    private final MediationBaseManager mediationManager = new MediationBaseManager();
    private final FrameLayout adView;
    private MediationExpressRenderListener listener;
    private boolean shown;

    TTFeedAd(Context context) {
        adView = new FrameLayout(context);
        adView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClick();
            }
        });
        adView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (!shown && listener != null) {
                    shown = true;
                    listener.onAdShow();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public MediationBaseManager getMediationManager() {
        return mediationManager;
    }

    public void setExpressRenderListener(MediationExpressRenderListener listener) {
        this.listener = listener;
    }

    public void render() {
        TTAdSdk.main(() -> {
            if (listener != null) {
                listener.onRenderSuccess(adView, -1, -2, true);
            }
        }, 0);
    }

    public View getAdView() {
        return adView;
    }
}
