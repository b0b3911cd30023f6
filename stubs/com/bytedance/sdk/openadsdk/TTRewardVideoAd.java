// Stand-in for the CSJ (Pangle) ad SDK com.bytedance.sdk.openadsdk: a reward video shown as a blank view over the
// activity. It reports onAdShow, then after the "video" onRewardArrived, onRewardVerify (rewarded), onVideoComplete and
// onAdClose; a click on the view reports onAdVideoBarClick.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

public class TTRewardVideoAd {
    private static final long VIDEO_MILLIS = 1000;

    private final MediationBaseManager mediationManager = new MediationBaseManager();
    private RewardAdInteractionListener listener;

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);

        void onSkippedVideo();
    }

    TTRewardVideoAd() {
    }

    public MediationBaseManager getMediationManager() {
        return mediationManager;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Nothing here ever reports onVideoError or onSkippedVideo.
     */
    public void showRewardVideoAd(Activity activity) {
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
        TTAdSdk.main(() -> {
            if (listener != null) {
                // The reward is always valid, with type and amount 0 and an empty name and bundle;
                // the real SDK reports the ad unit's configured reward and may report it invalid.
                listener.onRewardArrived(true, 0, new Bundle());
                listener.onRewardVerify(true, 0, "", 0, "");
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
