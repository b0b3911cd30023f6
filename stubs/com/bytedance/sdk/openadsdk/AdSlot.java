// Stand-in for the CSJ (Pangle) ad SDK com.bytedance.sdk.openadsdk: an ad request's accepted size (its slot id is not read).
package com.bytedance.sdk.openadsdk;

public final class AdSlot {
    private int imgAcceptedWidth;
    private int imgAcceptedHeight;

    private AdSlot() {
    }

    public int getImgAcceptedWidth() {
        return imgAcceptedWidth;
    }

    public int getImgAcceptedHeight() {
        return imgAcceptedHeight;
    }

    public static final class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) {
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            slot.imgAcceptedWidth = width;
            slot.imgAcceptedHeight = height;
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}
