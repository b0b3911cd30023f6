/*
 * Adapts the BeiZi SDK to the mediation custom-init hook. With a non-empty app id from the config,
 * it calls BeiZis.init unless isInit() already reports true, and in both cases it reports success.
 * A null config or an empty app id returns without any callback.
 */
package com.jallenia.base.ad.beizi;

import android.content.Context;
import android.text.TextUtils;

import com.beizi.fusion.BeiZis;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomInitLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomInitConfig;

import java.util.Map;

/**
 * @desc:北智初始化
 */
public class BeiZiCustomInit extends MediationCustomInitLoader {

    @Override
    public void initializeADN(Context context, MediationCustomInitConfig initConfig, Map<String, Object> map) {
        if (initConfig == null) {
            return;
        }

        String appId = initConfig.getAppId();

        if (TextUtils.isEmpty(appId)) {
            return;
        }

        if (isInit()) {
            callInitSuccess();
        } else {
            BeiZis.init(context, appId);
            callInitSuccess();
        }

    }

    @Override
    public String getNetworkSdkVersion() {
        return BeiZis.getSdkVersion();
    }
}
