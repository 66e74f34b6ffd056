package com.google.android.gms.ads.reward;

/** Stand-in for the AdMob SDK (not the real SDK): the reward of a watched video. */
public class RewardItem {
    private final String type;
    private final int amount;

    RewardItem(String type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    @Override
    public String toString() {
        return amount + " " + type;
    }
}
