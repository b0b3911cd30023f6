// Stand-in for the CSJ (Pangle) ad SDK com.bytedance.sdk.openadsdk: a full-screen (or interstitial) video shown as a
// blank view over the activity. It reports onAdShow, then after the "video" onVideoComplete and onAdClose; a click on
// the view reports onAdVideoBarClick.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

public class TTFullScreenVideoAd {
    private static final long VIDEO_MILLIS = 1000;

    private final MediationBaseManager mediationManager = new MediationBaseManager();
    private FullScreenVideoAdInteractionListener listener;

    /**
     * The real listener also declares onSkippedVideo, which this one lacks.
     */
    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();
    }

    TTFullScreenVideoAd() {
    }

    public MediationBaseManager getMediationManager() {
        return mediationManager;
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity) {
        FrameLayout view = new FrameLayout(activity);
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdVideoBarClick();
            }
        });
        activity.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        TTAdSdk.main(() -> {
            if (listener != null) {
                listener.onAdShow();
            }
        }, 0);
        // Close always comes a fixed second after show; unlike the real ad, the user cannot skip
        // it.
        TTAdSdk.main(() -> {
            if (listener != null) {
                listener.onVideoComplete();
            }
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            if (listener != null) {
                listener.onAdClose();
            }
        }, VIDEO_MILLIS);
    }
}
