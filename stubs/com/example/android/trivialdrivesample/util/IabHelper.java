/** Stand-in for the TrivialDrive in-app billing helper (not the real one): setup succeeds, the
 * inventory is empty, purchases answer unpaid unless a test switches it to paid. */
package com.example.android.trivialdrivesample.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class IabHelper {
    static final String TAG = "IabHelper";
    static final int RESULT_OK = 0;
    static final int RESULT_USER_CANCELED = 1;

    private static boolean paid;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inventory);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase purchase);
    }

    public interface OnConsumeFinishedListener {
        void onConsumeFinished(Purchase purchase, IabResult result);
    }

    /**
     * The key is ignored here, while the real helper uses it to verify purchase signatures.
     */
    public IabHelper(Context context, String key) {
        Log.d(TAG, "created");
    }

    /** For tests only: true makes later purchase flows answer paid, false (the default) unpaid. */
    public static void setPaidForTests(boolean paidForTests) {
        paid = paidForTests;
    }

    public void enableDebugLogging(boolean enable) {
        Log.d(TAG, "debug logging " + enable);
    }

    public void startSetup(OnIabSetupFinishedListener listener) {
        Log.d(TAG, "startSetup");
        answer(() -> {
            IabResult result = new IabResult(RESULT_OK, "Setup successful.");
            Log.d(TAG, "setup finished: " + result);
            listener.onIabSetupFinished(result);
        });
    }

    public void queryInventoryAsync(QueryInventoryFinishedListener listener) {
        Log.d(TAG, "queryInventoryAsync");
        answer(() -> {
            IabResult result = new IabResult(RESULT_OK, "Inventory refresh successful.");
            Log.d(TAG, "inventory query finished: " + result + ", no purchases");
            listener.onQueryInventoryFinished(result, new Inventory());
        });
    }

    public void launchPurchaseFlow(Activity act, String sku, int requestCode,
            OnIabPurchaseFinishedListener listener, String payload) {
        launchPurchaseFlow(act, sku, "inapp", requestCode, listener, payload);
    }

    public void launchPurchaseFlow(Activity act, String sku, String itemType, int requestCode,
            OnIabPurchaseFinishedListener listener, String payload) {
        Log.d(TAG, "launchPurchaseFlow sku=" + sku + " type=" + itemType + " request=" + requestCode);
        boolean paidNow = paid;
        // No billing UI is started here and the answer comes straight to the listener, while the
        // real helper launches the purchase screen and finishes the flow through
        // handleActivityResult.
        answer(() -> {
            IabResult result = paidNow ? new IabResult(RESULT_OK, "Success")
                    : new IabResult(RESULT_USER_CANCELED, "User canceled, not paid.");
            Purchase purchase = paidNow ? new Purchase(itemType, sku, payload) : null;
            Log.d(TAG, "purchase finished: " + result + ", purchase: " + purchase);
            listener.onIabPurchaseFinished(result, purchase);
        });
    }

    public void consumeAsync(Purchase purchase, OnConsumeFinishedListener listener) {
        Log.d(TAG, "consumeAsync " + purchase);
        answer(() -> {
            IabResult result = new IabResult(RESULT_OK, "Successful consume of sku " + purchase.getSku());
            Log.d(TAG, "consume finished: " + result);
            listener.onConsumeFinished(purchase, result);
        });
    }

    /**
     * This stub always answers true, while the real helper reports what setup found.
     */
    public boolean subscriptionsSupported() {
        Log.d(TAG, "subscriptionsSupported -> true");
        return true;
    }

    /**
     * This stub always gives false, while the real helper returns true and finishes its flow when
     * the request code matches the pending purchase.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "handleActivityResult(" + requestCode + "," + resultCode + ") -> false, no flow pending");
        return false;
    }

    public void dispose() {
        Log.d(TAG, "dispose, pending answers dropped");
        handler.removeCallbacksAndMessages(null);
    }

    private void answer(Runnable r) {
        handler.post(r);
    }
}
