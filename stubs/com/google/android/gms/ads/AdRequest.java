package com.google.android.gms.ads;

/** Stand-in for the AdMob SDK (not the real SDK): an ad request; the stand-in ignores its content. */
public class AdRequest {
    public static class Builder {
        /**
         * This stub ignores the device id, unlike the real builder.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
