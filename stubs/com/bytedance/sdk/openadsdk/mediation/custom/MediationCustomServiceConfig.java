// Stand-in for the CSJ (Pangle) ad SDK's slot config of a custom ad network (com.bytedance.sdk.openadsdk.mediation.custom).
package com.bytedance.sdk.openadsdk.mediation.custom;

public class MediationCustomServiceConfig {
    private final String adnNetworkSlotId;
    private final String customAdapterJson;

    public MediationCustomServiceConfig(String adnNetworkSlotId, String customAdapterJson) {
        this.adnNetworkSlotId = adnNetworkSlotId;
        this.customAdapterJson = customAdapterJson;
    }

    public String getADNNetworkSlotId() {
        return adnNetworkSlotId;
    }

    public String getCustomAdapterJson() {
        return customAdapterJson;
    }
}
