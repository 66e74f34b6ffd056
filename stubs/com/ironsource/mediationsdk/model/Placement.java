package com.ironsource.mediationsdk.model;

/** Stand-in for IronSource's Placement (not the real SDK): a named placement. */
public class Placement {
    /**
     * Holds no reward name or amount, unlike IronSource's Placement.
     */
    private final String name;

    public Placement(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
