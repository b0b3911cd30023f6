/*
 * Loads a BeiZi self-rendered ad for the mediation layer. load() validates the slot and config,
 * reads optional timeout and templateType overrides from the custom adapter JSON, and converts the
 * slot's accepted image size from px to dp. It then builds the BeiZi NativeAd on the UI thread and
 * requests the ad. When BeiZi returns a view, the listener wraps it in a BeiZiNativeAd kept in
 * mBeiZiNativeAd and passes it to callLoadSuccess; later click, show and close events go to that
 * wrapper. mNativeAd is shared by load(), onResume() and onDestroy().
 */
package com.jallenia.base.ad.beizi;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.beizi.fusion.NativeAd;
import com.beizi.fusion.NativeAdListener;
import com.bytedance.msdk.adapter.beizi.util.LogUtil;
import com.bytedance.msdk.adapter.beizi.util.ThreadUtils;
import com.bytedance.msdk.adapter.beizi.util.UIUtil;
import com.bytedance.pangle.wrapper.PluginActivityWrapper;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeAd;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 *
 * @desc 北智自渲染
 */
public class BeiZiCustomNativeLoader extends MediationCustomNativeLoader {

    private BeiZiNativeAd mBeiZiNativeAd;
    private NativeAd mNativeAd;
    /**
     * These defaults apply when the adapter JSON is absent or gives zero. Because they are fields,
     * a value set by one load also stays for later loads.
     */
    private long timeout = 5000L;
    private int templateType = 1;

    @Override
    public void load(final Context context, final AdSlot adSlot, final MediationCustomServiceConfig mediationCustomServiceConfig) {
        try {
            if (adSlot == null || mediationCustomServiceConfig == null) {
                callLoadFail(1001, "adSlot or  mediationCustomServiceConfig param error");
                return;
            }

            //北智的slotId位置
            final String spaceId = mediationCustomServiceConfig.getADNNetworkSlotId();
            // Without a BeiZi space id no request can be built, so the load fails with 1002 before
            // any UI work starts.
            if (TextUtils.isEmpty(spaceId)) {
                callLoadFail(1002, "spaceId is empty");
                return;
            }

            LogUtil.i("BeiZi_Log", "customAdapterJson : " + mediationCustomServiceConfig.getCustomAdapterJson());
            String customAdapterJson = mediationCustomServiceConfig.getCustomAdapterJson();
            // A key that is absent or zero keeps the current value: {"timeout":3000} sets 3000,
            // while {"timeout":0} keeps 5000. Malformed JSON or a non-numeric value throws and
            // ends in the 1003 failure below.
            if (!TextUtils.isEmpty(customAdapterJson)) {
                // 获取配置的json信息
                JSONObject customJson = new JSONObject(customAdapterJson);
                // 取出json里面的字段信息，请求超时时间
                if (customJson.has("timeout") && 0 != customJson.getLong("timeout")) {
                    timeout = customJson.getLong("timeout");
                }
                // templateType广告模板类型
                if (customJson.has("templateType") && 0 != customJson.getInt("templateType")) {
                    templateType = customJson.getInt("templateType");
                }
            }

            //广告容器的宽度高度
            final float width = UIUtil.px2dip(context, adSlot.getImgAcceptedWidth());
            final float height = UIUtil.px2dip(context, adSlot.getImgAcceptedHeight());

            //初始化广告对象
            ThreadUtils.runOnUIThreadByThreadPool(new Runnable() {
                @Override
                public void run() {
                    // The NativeAd and its listener are built only while mNativeAd is null, and
                    // later loads reuse them. Timeout, templateType and the width and height
                    // captured by the listener therefore come from the load that created it.
                    if (mNativeAd == null) {
                        Context activity = context;

                        // Inside a plugin wrapper, the original activity is unwrapped and given to
                        // BeiZi in place of the wrapper.
                        if (context instanceof PluginActivityWrapper) {
                            PluginActivityWrapper wrapper = (PluginActivityWrapper) context;
                            activity = wrapper.mOriginActivity;
                        }

                        //初始化广告对象
                        mNativeAd = new NativeAd(activity, spaceId, new NativeAdListener() {
                            @Override
                            public void onAdClick() {
                                if (mBeiZiNativeAd != null) {
                                    mBeiZiNativeAd.callNativeAdClick();
                                }
                            }

                            //广告关闭回调
                            public void onAdClosed(View view) {
                                if (mBeiZiNativeAd != null) {
                                    mBeiZiNativeAd.callNativeAdClose();
                                }
                            }

                            //广告加载完成回调
                            public void onAdLoaded(View view) {
                                List<MediationCustomNativeAd> ads = new ArrayList<MediationCustomNativeAd>();
                                //获取ecpm值
                                final int ecpm = mNativeAd.getECPM();
                                //包装广告对象
                                mBeiZiNativeAd = new BeiZiNativeAd(view, ecpm ,width, height);
                                ads.add(mBeiZiNativeAd);
                                // 加载完成后，调用自定义的callLoadSuccess方法
                                callLoadSuccess(ads);
                            }

                            //广告加载失败回调
                            public void onAdFailed(int errorCode) {
                                // The BeiZi error code is reported both as the code and, as text,
                                // as the message.
                                callLoadFail(errorCode, errorCode + "");
                            }

                            public void onAdShown() {
                                if (mBeiZiNativeAd != null) {
                                    mBeiZiNativeAd.callNativeAdShow();
                                }
                            }

                            // This no-argument close overload does nothing; view removal happens
                            // only in the overload that receives the view.
                            public void onAdClosed() {
                            }
                        }, BeiZiCustomNativeLoader.this.timeout, BeiZiCustomNativeLoader.this.templateType);

                    }
                    // 使用北智接入配置的广告的宽高来请求广告
                    mNativeAd.loadAd(width, height);
                }
            });

        } catch (Exception e) {
            // Only errors raised before the task is posted land here, such as JSON parsing.
            // Failures inside the posted Runnable are not caught by this block.
            e.printStackTrace();
            callLoadFail(1003, "unknown error :" + e.getMessage());
        }
    }

    @Override
    public void receiveBidResult(boolean isWin, double winnerPrice, int loseReason, Map<String, Object> localExtra) {
        super.receiveBidResult(isWin, winnerPrice, loseReason, localExtra);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // Nulling the field after destroy makes the next load() build a fresh NativeAd and
        // listener.
        if (mNativeAd != null) {
            mNativeAd.destroy();
        }
        mNativeAd = null;
    }

    @Override
    public void onResume() {
        super.onResume();

        if (mNativeAd != null) {
            mNativeAd.resume();
        }
    }
}
