// Stand-in for the CSJ (Pangle) ad SDK's base of a custom ad network's native ad (mediation.bridge.custom). The
// stand-in mediation never calls custom networks, so what an ad reports goes nowhere; no client bidding.
package com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad;

import android.view.View;

public class MediationCustomNativeAd {
    public boolean isClientBidding() {
        return false;
    }

    public void setBiddingPrice(double price) {
    }

    public void setExpressAd(boolean express) {
    }

    public View getExpressView() {
        return null;
    }

    public void render() {
    }

    public final void callRenderSuccess(float width, float height) {
    }

    public final void callRenderFail(View view, int code, String msg) {
    }

    public final void callAdClick() {
    }

    public final void callAdShow() {
    }
}
