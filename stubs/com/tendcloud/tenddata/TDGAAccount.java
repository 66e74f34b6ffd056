/** Stand-in for TalkingData's account (not the real SDK): logs the account and its type. */
package com.tendcloud.tenddata;

import android.util.Log;

public class TDGAAccount {
    /**
     * Only ANONYMOUS exists here, while TalkingData's enum also has REGISTERED and other types.
     */
    public enum AccountType { ANONYMOUS }

    private final String accountId;

    private TDGAAccount(String accountId) {
        this.accountId = accountId;
    }

    public static TDGAAccount setAccount(String accountId) {
        Log.d(TalkingDataGA.TAG, "setAccount " + accountId);
        return new TDGAAccount(accountId);
    }

    public void setAccountType(AccountType type) {
        Log.d(TalkingDataGA.TAG, "setAccountType " + accountId + " " + type);
    }
}
