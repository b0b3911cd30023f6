// Stand-in for the CSJ (Pangle) ad SDK com.bytedance.sdk.openadsdk: a splash ad whose view is blank. Shown, it reports
// onSplashAdShow, then onSplashAdClose(ad, 2) when its countdown ends; a click on it reports onSplashAdClick and
// onSplashAdClose(ad, 3) at once.
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

public class CSJSplashAd {
    private static final long COUNTDOWN_MILLIS = 1000;
    private static final int CLOSE_COUNT_DOWN_OVER = 2;
    private static final int CLOSE_CLICK_JUMP = 3;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final MediationBaseManager mediationManager = new MediationBaseManager();
    private SplashAdListener listener;
    private boolean closed;

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    CSJSplashAd() {
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public MediationBaseManager getMediationManager() {
        return mediationManager;
    }

    public void showSplashView(ViewGroup container) {
        FrameLayout view = new FrameLayout(container.getContext());
        view.setOnClickListener(v -> {
            if (!closed && listener != null) {
                listener.onSplashAdClick(this);
            }
            close(CLOSE_CLICK_JUMP);
        });
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        handler.post(() -> {
            if (listener != null) {
                listener.onSplashAdShow(this);
            }
        });
        handler.postDelayed(() -> close(CLOSE_COUNT_DOWN_OVER), COUNTDOWN_MILLIS);
    }

    private void close(int closeType) {
        if (closed) {
            return;
        }
        closed = true;
        handler.removeCallbacksAndMessages(null);
        if (listener != null) {
            listener.onSplashAdClose(this, closeType);
        }
    }
}
