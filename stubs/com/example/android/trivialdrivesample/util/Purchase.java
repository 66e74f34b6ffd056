/** Stand-in for the TrivialDrive billing purchase (not the real one): item type, sku and payload. */
package com.example.android.trivialdrivesample.util;

public class Purchase {
    private final String itemType;
    private final String sku;
    private final String developerPayload;

    /**
     * This stub builds a purchase from plain fields, while the real class parses purchase JSON and
     * keeps its signature.
     */
    Purchase(String itemType, String sku, String developerPayload) {
        this.itemType = itemType;
        this.sku = sku;
        this.developerPayload = developerPayload;
    }

    public String getSku() {
        return sku;
    }

    public String getDeveloperPayload() {
        return developerPayload;
    }

    @Override
    public String toString() {
        return "Purchase(type " + itemType + "): sku " + sku + ", payload \"" + developerPayload + "\"";
    }
}
