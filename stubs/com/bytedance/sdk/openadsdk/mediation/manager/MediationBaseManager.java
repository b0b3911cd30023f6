// Stand-in for the CSJ (Pangle) ad SDK's mediation manager of an ad (com.bytedance.sdk.openadsdk.mediation.manager):
// always ready, priced at 0 by the "pangle" network.
package com.bytedance.sdk.openadsdk.mediation.manager;

public class MediationBaseManager {
    private final MediationAdEcpmInfo ecpm = new MediationAdEcpmInfo();

    public MediationAdEcpmInfo getShowEcpm() {
        return ecpm;
    }

    public MediationAdEcpmInfo getBestEcpm() {
        return ecpm;
    }

    public boolean isReady() {
        return true;
    }

    public void destroy() {
    }
}
