package com.bytedance.sdk.openadsdk;

/** Stand-in for Pangle's AdSlot (not the real SDK): keeps the code id, ad count and express size. */
public class AdSlot {
    String codeId;
    int adCount = 1;
    float width;
    float height;

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) {
            slot.codeId = codeId;
            return this;
        }

        /**
         * isExpressAd, setOrientation and setImageAcceptedSize ignore their argument here;
         * Pangle's builder stores each in the slot.
         */
        public Builder isExpressAd(boolean express) {
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            slot.width = width;
            slot.height = height;
            return this;
        }

        public Builder setOrientation(int orientation) {
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public Builder setAdCount(int count) {
            slot.adCount = count;
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}
