/** Stand-in for the TrivialDrive billing inventory (not the real one): it holds no purchases. */
package com.example.android.trivialdrivesample.util;

public class Inventory {
    public Purchase getPurchase(String sku) {
        // This stub gives null for every sku.
        return null;
    }
}
