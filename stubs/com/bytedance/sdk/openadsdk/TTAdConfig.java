// Stand-in for the CSJ (Pangle) ad SDK com.bytedance.sdk.openadsdk: the init config, which the stand-in does not read.
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.init.MediationConfig;

public final class TTAdConfig {
    private TTAdConfig() {
    }

    public static final class Builder {
        public Builder appId(String appId) {
            return this;
        }

        public Builder appName(String appName) {
            return this;
        }

        public Builder debug(boolean debug) {
            return this;
        }

        public Builder useMediation(boolean useMediation) {
            return this;
        }

        public Builder directDownloadNetworkType(int... types) {
            return this;
        }

        public Builder useTextureView(boolean useTextureView) {
            return this;
        }

        public Builder paid(boolean paid) {
            return this;
        }

        public Builder titleBarTheme(int theme) {
            return this;
        }

        public Builder allowShowNotify(boolean allow) {
            return this;
        }

        public Builder setMediationConfig(MediationConfig config) {
            return this;
        }

        /**
         * No setter keeps its argument, so build gives an empty config, while the real builder
         * carries each value into it.
         */
        public TTAdConfig build() {
            return new TTAdConfig();
        }
    }
}
