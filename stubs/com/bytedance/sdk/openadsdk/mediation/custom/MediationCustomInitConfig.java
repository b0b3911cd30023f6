// Stand-in for the CSJ (Pangle) ad SDK's config of a custom ad network (com.bytedance.sdk.openadsdk.mediation.custom).
package com.bytedance.sdk.openadsdk.mediation.custom;

public class MediationCustomInitConfig {
    private final String appId;

    public MediationCustomInitConfig(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }
}
