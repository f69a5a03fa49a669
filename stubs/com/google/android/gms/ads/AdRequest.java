// Stand-in for the Google Mobile Ads SDK: no network; a request fails on a missing ad unit id, else loads.
package com.google.android.gms.ads;

public class AdRequest {
    public static final int ERROR_CODE_INTERNAL_ERROR = 0;
    public static final int ERROR_CODE_INVALID_REQUEST = 1;
    public static final int ERROR_CODE_NETWORK_ERROR = 2;
    public static final int ERROR_CODE_NO_FILL = 3;
    public static final String DEVICE_ID_EMULATOR = "emulator";

    void answer(String adUnitId, AdListener listener) {
        if (listener == null) return;
        if (adUnitId == null || adUnitId.isEmpty()) listener.onAdFailedToLoad(ERROR_CODE_INVALID_REQUEST);
        else listener.onAdLoaded();
    }

    public static class Builder {
        /**
         * Ignores the device id, unlike the SDK, which registers it for test ads.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
