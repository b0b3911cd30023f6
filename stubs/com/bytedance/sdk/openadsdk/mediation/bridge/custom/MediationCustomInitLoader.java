// Stand-in for the CSJ (Pangle) ad SDK's base of a custom ad network's init (mediation.bridge.custom). The stand-in
// mediation loads its own ads and never calls custom networks.
package com.bytedance.sdk.openadsdk.mediation.bridge.custom;

import android.content.Context;

import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomInitConfig;

import java.util.Map;

public abstract class MediationCustomInitLoader {
    private boolean init;

    public abstract void initializeADN(Context context, MediationCustomInitConfig config, Map<String, Object> extra);

    public abstract String getNetworkSdkVersion();

    public final boolean isInit() {
        return init;
    }

    public final void callInitSuccess() {
        init = true;
    }
}
