/*
 * Wraps the view returned by BeiZi as an express, already-rendered mediation ad. The constructor
 * records the view and its requested dp size and, under client bidding, sets the bid price.
 * render() reports that size or a failure to the mediation layer, and the callNative methods relay
 * click, show and close events from the loader's listener.
 */
package com.jallenia.base.ad.beizi;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeAd;

public class BeiZiNativeAd extends MediationCustomNativeAd {
    private View mExpressView;
    private float mAdViewWidth;
    private float mAdViewHeight;

    public BeiZiNativeAd(View expressView, int ecpm, float adViewWidth, float adViewHeight) {
        mExpressView = expressView;
        mAdViewWidth = adViewWidth;
        mAdViewHeight = adViewHeight;

        if (isClientBidding()) {
            //客户端竞价时上报ECPM，负值按0处理
            setBiddingPrice(ecpm < 0 ? 0 : ecpm);
        }

        setExpressAd(true);
    }

    @Override
    public View getExpressView() {
        return mExpressView;
    }

    @Override
    public void render() {
        super.render();

        // 告知Pangle渲染结果
        if (mExpressView != null) {
            // 未设置宽高时使用默认值
            if (mAdViewWidth == 0) {
                // 传入"-1"，横幅宽度会自动填充屏幕宽度。
                mAdViewWidth = -1;
            }
            if (mAdViewHeight == 0) {
                // 传入"-2"，横幅高度会自适应。
                mAdViewHeight = -2;
            }
            // For a 0 x 300 slot this reports -1 by 300. A null view instead triggers a render
            // failure with code 111.
            callRenderSuccess(mAdViewWidth, mAdViewHeight);
        } else {
            // 渲染失败的回调
            callRenderFail(null, 111, "render fail");
        }
    }

    // 以下回调可由您的平台上报给GroMore
    public void callNativeAdClick() {
        callAdClick();
    }

    /**
     * Closing only detaches the view from its parent ViewGroup; any exception is printed and
     * swallowed.
     */
    public void callNativeAdClose() {
        try {
            if (mExpressView!= null) {
                ViewParent temViewParent = mExpressView.getParent();
                if (temViewParent != null) {
                    if (temViewParent instanceof ViewGroup) {
                        ((ViewGroup) temViewParent).removeView(mExpressView);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void callNativeAdShow() {
        callAdShow();
    }

}
