// Stand-in for the CSJ (Pangle) ad SDK's price of an ad (com.bytedance.sdk.openadsdk.mediation.manager).
package com.bytedance.sdk.openadsdk.mediation.manager;

public class MediationAdEcpmInfo {
    MediationAdEcpmInfo() {
    }

    public String getSdkName() {
        return "pangle";
    }

    public String getEcpm() {
        return "0";
    }
}
