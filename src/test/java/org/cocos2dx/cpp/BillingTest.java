/*
 * Drives purchases with codes 51, 52 and 56, which buy items 1, 2 and 6, and with Game's button
 * handlers. IabHelper.setPaidForTests decides whether a purchase succeeds, and results are read
 * from logs, the config preferences and Mahjong.noAdsPurchased.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.SharedPreferences;

import com.example.android.trivialdrivesample.util.IabHelper;

import org.junit.Test;
import org.robolectric.Robolectric;

public class BillingTest extends AppTest {

    private static SharedPreferences config(Game game) {
        return game.getSharedPreferences("config", 0);
    }

    @Test
    public void unpaidPurchaseBuysNothing() {
        Game game = startGame();
        game.cppMsgSendToJava(52);
        pass(0);
        // The charge request is reported before the result is known, so it appears even when the
        // purchase fails.
        assertEquals(1, logged("TalkingData", "onChargeRequest order=2 iap=coins"));
        assertEquals(1, logged("TrivialDrive", "Error purchasing"));
        assertEquals(0, logged("fff", "onItemBought"));
        // Checks that the key is absent, not merely zero.
        assertFalse(config(game).contains("no_ads"));
        assertFalse(Mahjong.noAdsPurchased);
    }

    @Test
    public void paidPurchaseReachesGameRemovesAdsForNextLaunchAndFillsTank() {
        IabHelper.setPaidForTests(true);
        Game game = startGame();
        game.cppMsgSendToJava(52);
        pass(0);
        assertEquals(1, logged("fff", "#####onItemBought = 2"));
        assertEquals(1, logged("TalkingData", "onChargeSuccess order=2"));
        // Item 2 stores no_ads as 10000, the value the splash accepts as bought (9999 is not, as
        // LaunchTest shows). It also adds one to the tank kept in the activity's own preferences.
        assertEquals(10000, config(game).getInt("no_ads", 0));
        assertTrue(Mahjong.noAdsPurchased);
        assertEquals(1, game.getPreferences(Activity.MODE_PRIVATE).getInt("tank", 0));
        Mahjong.noAdsPurchased = false;
        // A fresh splash reads no_ads back into Mahjong.noAdsPurchased, so the purchase outlives
        // the process.
        Robolectric.buildActivity(Fullscreen.class).setup();
        assertTrue(Mahjong.noAdsPurchased);
    }

    @Test
    public void itemsOneAndSixLeaveAdsOn() {
        IabHelper.setPaidForTests(true);
        Game game = startGame();
        game.cppMsgSendToJava(51);
        game.cppMsgSendToJava(56);
        pass(0);
        assertEquals(1, logged("fff", "#####onItemBought = 1"));
        assertEquals(1, logged("fff", "#####onItemBought = 6"));
        assertFalse(config(game).contains("no_ads"));
        assertFalse(Mahjong.noAdsPurchased);
    }

    @Test
    public void otherBillingHandlers() {
        Game game = startGame();
        game.onUpgradeAppButtonClicked(null);
        game.onInfiniteGasButtonClicked(null);
        pass(0);
        // The infinite-gas button asks for sku c1 as a subscription; both buttons fail while the
        // purchase stays unpaid.
        assertEquals(1, logged("IabHelper", "sku=c1 type=subs"));
        assertEquals(2, logged("TrivialDrive", "Error purchasing"));
        game.onActivityResult(AdsActivity.RC_REQUEST, Activity.RESULT_OK, null);
        assertEquals(1, logged("TrivialDrive", "onActivityResult(10001,-1"));
        for (int drive = 0; drive < 3; drive++) game.onDriveButtonClicked(null);
        // Of three drives only two succeed, and the stored tank ends at 0.
        assertEquals(2, logged("TrivialDrive", "Vrooom. Tank is now"));
        assertEquals(0, game.getPreferences(Activity.MODE_PRIVATE).getInt("tank", -1));
    }
}
