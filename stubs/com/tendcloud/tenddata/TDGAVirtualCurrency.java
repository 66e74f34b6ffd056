/** Stand-in for TalkingData's virtual currency tracking (not the real SDK): logs charges. */
package com.tendcloud.tenddata;

import android.util.Log;

public class TDGAVirtualCurrency {
    /**
     * Both methods only log; TalkingData's SDK records charges for its analytics reports.
     */
    public static void onChargeRequest(String orderId, String iapId, double currencyAmount,
            String currencyType, double virtualCurrencyAmount, String paymentType) {
        Log.d(TalkingDataGA.TAG, "onChargeRequest order=" + orderId + " iap=" + iapId + " amount="
                + currencyAmount + " " + currencyType + " virtual=" + virtualCurrencyAmount
                + " payment=" + paymentType);
    }

    public static void onChargeSuccess(String orderId) {
        Log.d(TalkingDataGA.TAG, "onChargeSuccess order=" + orderId);
    }
}
