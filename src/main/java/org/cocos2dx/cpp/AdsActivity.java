/*
 * Runs in-app billing for the activity. onCreate restores the saved tank count, builds an
 * IabHelper from Mahjong.publicKey and starts setup. When setup succeeds it queries the inventory,
 * and the inventory listener consumes the first owned consumable in the order c1 to c39. buyItem
 * maps an item number from 1 to 39 to its SKU and launches a purchase flow. The purchase listener
 * reports the item to Game and TDGAVirtualCurrency, may set a "no_ads" preference, and starts
 * consumption. Every callback shares mHelper, and each one returns early once onDestroy has
 * disposed of the helper and nulled it.
 */
package org.cocos2dx.cpp;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.example.android.trivialdrivesample.util.IabHelper;
import com.example.android.trivialdrivesample.util.IabResult;
import com.example.android.trivialdrivesample.util.Inventory;
import com.example.android.trivialdrivesample.util.Purchase;
import com.tendcloud.tenddata.TDGAVirtualCurrency;

/**
 * Extends Features. Purchase results come back through onActivityResult, so that override must
 * keep handing them to mHelper or no purchase listener will fire.
 */
public class AdsActivity extends Features {
	/**
	 * Log tag for the billing flow. complain also uses it for its error lines.
	 */
	static final String TAG = "TrivialDrive";

	/**
	 * Created in onCreate and disposed and set to null in onDestroy. Each async listener checks
	 * for null first, because a billing result can arrive after the activity has been destroyed.
	 */
	IabHelper mHelper;
	/**
	 * SKU_PREMIUM, SKU_INFINITE_GAS and SKU_GAS all hold "c1", so both the inventory lookups and
	 * the purchase listener's comparisons resolve them to the same product.
	 */
	static final String SKU_PREMIUM = "c1";

	static final String SKU_INFINITE_GAS = "c1";

	static final String SKU_GAS = "c1";

	/**
	 * SKU_GASn holds "cn", and item number n in buyItem and Game.onItemBought matches it. For
	 * example, item 12 launches "c12" and reports 12.
	 */
	static final String SKU_GAS2 = "c2";
	static final String SKU_GAS3 = "c3";
	static final String SKU_GAS4 = "c4";
	static final String SKU_GAS5 = "c5";
	static final String SKU_GAS6 = "c6";
	static final String SKU_GAS7 = "c7";
	static final String SKU_GAS8 = "c8";
	static final String SKU_GAS9 = "c9";
	static final String SKU_GAS10 = "c10";
	static final String SKU_GAS11 = "c11";
	static final String SKU_GAS12 = "c12";
	static final String SKU_GAS13 = "c13";
	static final String SKU_GAS14 = "c14";
	static final String SKU_GAS15 = "c15";
	static final String SKU_GAS16 = "c16";
	static final String SKU_GAS17 = "c17";
	static final String SKU_GAS18 = "c18";
	static final String SKU_GAS19 = "c19";
	static final String SKU_GAS20 = "c20";
	static final String SKU_GAS21 = "c21";
	static final String SKU_GAS22 = "c22";
	static final String SKU_GAS23 = "c23";
	static final String SKU_GAS24 = "c24";
	static final String SKU_GAS25 = "c25";
	static final String SKU_GAS26 = "c26";
	static final String SKU_GAS27 = "c27";
	static final String SKU_GAS28 = "c28";
	static final String SKU_GAS29 = "c29";
	static final String SKU_GAS30 = "c30";
	static final String SKU_GAS31 = "c31";
	static final String SKU_GAS32 = "c32";
	static final String SKU_GAS33 = "c33";
	static final String SKU_GAS34 = "c34";
	static final String SKU_GAS35 = "c35";
	static final String SKU_GAS36 = "c36";
	static final String SKU_GAS37 = "c37";
	static final String SKU_GAS38 = "c38";
	static final String SKU_GAS39 = "c39";

	/**
	 * Request code passed to every launchPurchaseFlow call. onActivityResult hands results to
	 * mHelper.handleActivityResult with it.
	 */
	static final int RC_REQUEST = 10001;

	/**
	 * Upper bound on mTank. The consume listener caps increments here, and a subscription fills
	 * the tank to it.
	 */
	static final int TANK_MAX = 4;

	/**
	 * Count saved under "tank" by saveData and restored by loadData, which defaults it to 2.
	 * buyItem resets it to 0 before every purchase, and each successful consumption adds 1.
	 */
	int mTank;

	/**
	 * Set from the inventory check or from a premium purchase. In this class it is only read for a
	 * log line.
	 */
	boolean mIsPremium = false;

	/**
	 * While true, onDriveButtonClicked neither refuses nor decrements mTank.
	 */
	boolean mSubscribedToInfiniteGas = false;

	/**
	 * Loads mTank before the helper exists, so that consume callbacks increment the restored value
	 * rather than the field default. Two guards throw RuntimeException and abort creation: one
	 * when the key still contains the "CONSTRUCT_YOUR" marker, and one when the package name
	 * begins with "com.example".
	 */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		loadData();

		String base64EncodedPublicKey = Mahjong.publicKey;

		if (base64EncodedPublicKey.contains("CONSTRUCT_YOUR")) {
			throw new RuntimeException("Please put your app's public key in MainActivity.java. See README.");
		}
		if (getPackageName().startsWith("com.example")) {
			throw new RuntimeException("Please change the sample's package name! See README.");
		}

		Log.d(TAG, "Creating IAB helper.");
		// The helper keeps this activity and the key. Nothing billing-related can run until
		// startSetup reports success below.
		mHelper = new IabHelper(this, base64EncodedPublicKey);

		mHelper.enableDebugLogging(true);

		Log.d(TAG, "Starting setup.");
		// Setup is asynchronous, so onCreate returns before this listener runs. Any purchase
		// attempted in between uses a helper that has not finished setting up.
		mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
			public void onIabSetupFinished(IabResult result) {
				Log.d(TAG, "Setup finished.");

				// On a setup failure, isBillingConnected stays false and no inventory query is
				// made.
				if (!result.isSuccess()) {
					// Oh noes, there was a problem.
					complain("Problem setting up in-app billing: " + result);
					return;
				}

				// The activity may have been destroyed while setup was pending. onDestroy nulls
				// mHelper, so this check stops work on a disposed helper.
				if (mHelper == null) return;

				Log.d(TAG, "Setup successful. Querying inventory.");
				// The query is asynchronous. isBillingConnected is set right after queuing it, so
				// the flag is already true while the inventory result is still pending.
				mHelper.queryInventoryAsync(mGotInventoryListener);
				isBillingConnected = true;

			}
		});
	}

	/**
	 * Static, so it can be read without an activity instance. Only the setup listener writes it.
	 */
	public static boolean isBillingConnected;
	/**
	 * Receives the initial inventory. It derives premium and subscription state, then consumes at
	 * most one owned consumable per query.
	 */
	IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
		public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
			Log.d(TAG, "Query inventory finished.");

			// Guards against a result delivered after onDestroy has disposed of the helper.
			if (mHelper == null) return;

			if (result.isFailure()) {
				complain("Failed to query inventory: " + result);
				return;
			}

			Log.d(TAG, "Query inventory was successful.");

			Purchase premiumPurchase = inventory.getPurchase(SKU_PREMIUM);
			// RoosterDeveloperPayload returns true, so this is true whenever the inventory holds a
			// "c1" purchase.
			mIsPremium = (premiumPurchase != null && RoosterDeveloperPayload(premiumPurchase));
			Log.d(TAG, "User is " + (mIsPremium ? "PREMIUM" : "NOT PREMIUM"));

			Purchase infiniteGasPurchase = inventory.getPurchase(SKU_INFINITE_GAS);
			// Looks up the same "c1" SKU as the premium check, so both flags end up with the same
			// value.
			mSubscribedToInfiniteGas = (infiniteGasPurchase != null &&
					RoosterDeveloperPayload(infiniteGasPurchase));
				Log.d(TAG, "User " + (mSubscribedToInfiniteGas ? "HAS" : "DOES NOT HAVE")
					+ " infinite gas subscription.");
			// Fills the tank only when subscribed. Otherwise mTank keeps the value loadData
			// restored.
			if (mSubscribedToInfiniteGas) mTank = TANK_MAX;

			// The checks that follow test c1 through c39 in order and consume only the first owned
			// one, then return. For example, if c3 and c7 are both owned, this query consumes c3
			// and c7 stays owned until a later inventory query, since nothing here queries again
			// after consumption.
			Purchase gasPurchase = inventory.getPurchase(SKU_GAS);
			if (gasPurchase != null && RoosterDeveloperPayload(gasPurchase)) {
				Log.d(TAG, "We have gas. Consuming it.");
				// Re-reads the same purchase from the inventory, which is the object already held
				// in gasPurchase.
				mHelper.consumeAsync(inventory.getPurchase(SKU_GAS), mConsumeFinishedListener);
				return;
			}

			gasPurchase = inventory.getPurchase(SKU_GAS2);
			if (gasPurchase != null && RoosterDeveloperPayload(gasPurchase)) {
				Log.d(TAG, "We have gas. Consuming it 2.");
				mHelper.consumeAsync(inventory.getPurchase(SKU_GAS2), mConsumeFinishedListener);
				return;
			}

			gasPurchase = inventory.getPurchase(SKU_GAS3);
			if (gasPurchase != null && RoosterDeveloperPayload(gasPurchase)) {
				Log.d(TAG, "We have gas. Consuming it 3.");
				mHelper.consumeAsync(inventory.getPurchase(SKU_GAS3), mConsumeFinishedListener);
				return;
			}

			gasPurchase = inventory.getPurchase(SKU_GAS4);
			if (gasPurchase != null && RoosterDeveloperPayload(gasPurchase)) {
				Log.d(TAG, "We have gas. Consuming it 4.");
				mHelper.consumeAsync(inventory.getPurchase(SKU_GAS4), mConsumeFinishedListener);
				return;
			}

			gasPurchase = inventory.getPurchase(SKU_GAS5);
			if (gasPurchase != null && RoosterDeveloperPayload(gasPurchase)) {
				Log.d(TAG, "We have gas. Consuming it 5.");
				mHelper.consumeAsync(inventory.getPurchase(SKU_GAS5), mConsumeFinishedListener);
				return;
			}

			gasPurchase = inventory.getPurchase(SKU_GAS6);
			if (gasPurchase != null && RoosterDeveloperPayload(gasPurchase)) {
				mHelper.consumeAsync(inventory.getPurchase(SKU_GAS6), mConsumeFinishedListener);
				return;
			}

			gasPurchase = inventory.getPurchase(SKU_GAS7);
			if (gasPurchase != null && RoosterDeveloperPayload(gasPurchase)) {
				Log.d(TAG, "We have gas. Consuming it 7.");
				mHelper.consumeAsync(inventory.getPurchase(SKU_GAS7), mConsumeFinishedListener);
				return;
			}

			gasPurchase = inventory.getPurchase(SKU_GAS8);
			if (gasPurchase != null && RoosterDeveloperPayload(gasPurchase)) {
				Log.d(TAG, "We have gas. Consuming it 8.");
				mHelper.consumeAsync(inventory.getPurchase(SKU_GAS8), mConsumeFinishedListener);
				return;
			}

			gasPurchase = inventory.getPurchase(SKU_GAS9);
			if (gasPurchase != null && RoosterDeveloperPayload(gasPurchase)) {
				mHelper.consumeAsync(inventory.getPurchase(SKU_GAS9), mConsumeFinishedListener);
				return;
			}


			gasPurchase = inventory.getPurchase(SKU_GAS10);
			if (gasPurchase != null && RoosterDeveloperPayload(gasPurchase)) {
				mHelper.consumeAsync(inventory.getPurchase(SKU_GAS10), mConsumeFinishedListener);
				return;
			}

			gasPurchase = inventory.getPurchase(SKU_GAS11);
			if (gasPurchase != null && RoosterDeveloperPayload(gasPurchase)) {
				mHelper.consumeAsync(inventory.getPurchase(SKU_GAS11), mConsumeFinishedListener);
				return;
			}

			gasPurchase = inventory.getPurchase(SKU_GAS12);
			if (gasPurchase != null && RoosterDeveloperPayload(gasPurchase)) {
				mHelper.consumeAsync(inventory.getPurchase(SKU_GAS12), mConsumeFinishedListener);
				return;
			}

			gasPurchase = inventory.getPurchase(SKU_GAS13);
			if (gasPurchase != null && RoosterDeveloperPayload(gasPurchase)) {
				mHelper.consumeAsync(inventory.getPurchase(SKU_GAS13), mConsumeFinishedListener);
				return;
			}

			gasPurchase = inventory.getPurchase(SKU_GAS14);
			if (gasPurchase != null && RoosterDeveloperPayload(gasPurchase)) {
				mHelper.consumeAsync(inventory.getPurchase(SKU_GAS14), mConsumeFinishedListener);
				return;
			}

			gasPurchase = inventory.getPurchase(SKU_GAS15);
			if (gasPurchase != null && RoosterDeveloperPayload(gasPurchase)) {
				mHelper.consumeAsync(inventory.getPurchase(SKU_GAS15), mConsumeFinishedListener);
				return;
			}

			gasPurchase = inventory.getPurchase(SKU_GAS16);
			if (gasPurchase != null && RoosterDeveloperPayload(gasPurchase)) {
				mHelper.consumeAsync(inventory.getPurchase(SKU_GAS16), mConsumeFinishedListener);
				return;
			}

			gasPurchase = inventory.getPurchase(SKU_GAS17);
			if (gasPurchase != null && RoosterDeveloperPayload(gasPurchase)) {
				mHelper.consumeAsync(inventory.getPurchase(SKU_GAS17), mConsumeFinishedListener);
				return;
			}

			gasPurchase = inventory.getPurchase(SKU_GAS18);
			if (gasPurchase != null && RoosterDeveloperPayload(gasPurchase)) {
				mHelper.consumeAsync(inventory.getPurchase(SKU_GAS18), mConsumeFinishedListener);
				return;
			}

			gasPurchase = inventory.getPurchase(SKU_GAS19);
			if (gasPurchase != null && RoosterDeveloperPayload(gasPurchase)) {
				mHelper.consumeAsync(inventory.getPurchase(SKU_GAS19), mConsumeFinishedListener);
				return;
			}

			gasPurchase = inventory.getPurchase(SKU_GAS20);
			if (gasPurchase != null && RoosterDeveloperPayload(gasPurchase)) {
				mHelper.consumeAsync(inventory.getPurchase(SKU_GAS20), mConsumeFinishedListener);
				return;
			}

			gasPurchase = inventory.getPurchase(SKU_GAS21);
			if (gasPurchase != null && RoosterDeveloperPayload(gasPurchase)) {
				mHelper.consumeAsync(inventory.getPurchase(SKU_GAS21), mConsumeFinishedListener);
				return;
			}

			gasPurchase = inventory.getPurchase(SKU_GAS22);
			if (gasPurchase != null && RoosterDeveloperPayload(gasPurchase)) {
				mHelper.consumeAsync(inventory.getPurchase(SKU_GAS22), mConsumeFinishedListener);
				return;
			}

			gasPurchase = inventory.getPurchase(SKU_GAS23);
			if (gasPurchase != null && RoosterDeveloperPayload(gasPurchase)) {
				mHelper.consumeAsync(inventory.getPurchase(SKU_GAS23), mConsumeFinishedListener);
				return;
			}

			gasPurchase = inventory.getPurchase(SKU_GAS24);
			if (gasPurchase != null && RoosterDeveloperPayload(gasPurchase)) {
				mHelper.consumeAsync(inventory.getPurchase(SKU_GAS24), mConsumeFinishedListener);
				return;
			}

			gasPurchase = inventory.getPurchase(SKU_GAS25);
			if (gasPurchase != null && RoosterDeveloperPayload(gasPurchase)) {
				mHelper.consumeAsync(inventory.getPurchase(SKU_GAS25), mConsumeFinishedListener);
				return;
			}

			gasPurchase = inventory.getPurchase(SKU_GAS26);
			if (gasPurchase != null && RoosterDeveloperPayload(gasPurchase)) {
				mHelper.consumeAsync(inventory.getPurchase(SKU_GAS26), mConsumeFinishedListener);
				return;
			}

			gasPurchase = inventory.getPurchase(SKU_GAS27);
			if (gasPurchase != null && RoosterDeveloperPayload(gasPurchase)) {
				mHelper.consumeAsync(inventory.getPurchase(SKU_GAS27), mConsumeFinishedListener);
				return;
			}

			gasPurchase = inventory.getPurchase(SKU_GAS28);
			if (gasPurchase != null && RoosterDeveloperPayload(gasPurchase)) {
				mHelper.consumeAsync(inventory.getPurchase(SKU_GAS28), mConsumeFinishedListener);
				return;
			}

			gasPurchase = inventory.getPurchase(SKU_GAS29);
			if (gasPurchase != null && RoosterDeveloperPayload(gasPurchase)) {
				mHelper.consumeAsync(inventory.getPurchase(SKU_GAS29), mConsumeFinishedListener);
				return;
			}

			gasPurchase = inventory.getPurchase(SKU_GAS30);
			if (gasPurchase != null && RoosterDeveloperPayload(gasPurchase)) {
				mHelper.consumeAsync(inventory.getPurchase(SKU_GAS30), mConsumeFinishedListener);
				return;
			}

			gasPurchase = inventory.getPurchase(SKU_GAS31);
			if (gasPurchase != null && RoosterDeveloperPayload(gasPurchase)) {
				mHelper.consumeAsync(inventory.getPurchase(SKU_GAS31), mConsumeFinishedListener);
				return;
			}

			gasPurchase = inventory.getPurchase(SKU_GAS32);
			if (gasPurchase != null && RoosterDeveloperPayload(gasPurchase)) {
				mHelper.consumeAsync(inventory.getPurchase(SKU_GAS32), mConsumeFinishedListener);
				return;
			}

			gasPurchase = inventory.getPurchase(SKU_GAS33);
			if (gasPurchase != null && RoosterDeveloperPayload(gasPurchase)) {
				mHelper.consumeAsync(inventory.getPurchase(SKU_GAS33), mConsumeFinishedListener);
				return;
			}

			gasPurchase = inventory.getPurchase(SKU_GAS34);
			if (gasPurchase != null && RoosterDeveloperPayload(gasPurchase)) {
				mHelper.consumeAsync(inventory.getPurchase(SKU_GAS34), mConsumeFinishedListener);
				return;
			}

			gasPurchase = inventory.getPurchase(SKU_GAS35);
			if (gasPurchase != null && RoosterDeveloperPayload(gasPurchase)) {
				mHelper.consumeAsync(inventory.getPurchase(SKU_GAS35), mConsumeFinishedListener);
				return;
			}

			gasPurchase = inventory.getPurchase(SKU_GAS36);
			if (gasPurchase != null && RoosterDeveloperPayload(gasPurchase)) {
				mHelper.consumeAsync(inventory.getPurchase(SKU_GAS36), mConsumeFinishedListener);
				return;
			}

			gasPurchase = inventory.getPurchase(SKU_GAS37);
			if (gasPurchase != null && RoosterDeveloperPayload(gasPurchase)) {
				mHelper.consumeAsync(inventory.getPurchase(SKU_GAS37), mConsumeFinishedListener);
				return;
			}

			gasPurchase = inventory.getPurchase(SKU_GAS38);
			if (gasPurchase != null && RoosterDeveloperPayload(gasPurchase)) {
				mHelper.consumeAsync(inventory.getPurchase(SKU_GAS38), mConsumeFinishedListener);
				return;
			}

			gasPurchase = inventory.getPurchase(SKU_GAS39);
			if (gasPurchase != null && RoosterDeveloperPayload(gasPurchase)) {
				mHelper.consumeAsync(inventory.getPurchase(SKU_GAS39), mConsumeFinishedListener);
				return;
			}



			// Reached only when no consumable from c1 to c39 is owned. When one is consumed, the
			// consume listener performs this UI update instead.
			updateUi();
			setWaitScreen(false);
			Log.d(TAG, "Initial inventory query finished; enabling main UI.");
		}
	};

	/**
	 * Handles the result of every launchPurchaseFlow in this class. Failures and failed payload
	 * checks clear the wait screen and complain. Successes are dispatched by SKU.
	 */
	IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener
			= new IabHelper.OnIabPurchaseFinishedListener() {
		public void onIabPurchaseFinished(IabResult result, Purchase purchase)
		{
			// The log line concatenates purchase, which can be null on failure, before the failure
			// check runs.
			Log.d(TAG, "Purchase finished: " + result + ", purchase: " + purchase);

			if (mHelper == null) return;

			if (result.isFailure()) {
				complain("Error purchasing: " + result);
				setWaitScreen(false);
				return;
			}
			// RoosterDeveloperPayload returns true for every purchase, so this branch is not taken
			// with the code shown.
			if (!RoosterDeveloperPayload(purchase)) {
				complain("Error purchasing. Authenticity verification failed.");
				setWaitScreen(false);
				return;
			}

			Log.d(TAG, "Purchase successful.");

			// Every cN branch starts consumeAsync, calls Game.onItemBought(N) and reports
			// onChargeSuccess with the string "N". Consumption is asynchronous, so Game is
			// notified before the consume listener adjusts mTank. A "c1" purchase always lands
			// here, because SKU_GAS is tested first and shares its value with the premium and
			// subscription SKUs.
			if (purchase.getSku().equals(SKU_GAS)) {
				Log.e("fff","you have purchase 1.");
				mHelper.consumeAsync(purchase, mConsumeFinishedListener);
				Game.onItemBought(1);
				TDGAVirtualCurrency.onChargeSuccess("1");
			}else if(purchase.getSku().equals(SKU_GAS2)){
				Log.e("fff","you have purchase 2.");
				mHelper.consumeAsync(purchase, mConsumeFinishedListener);
				Game.onItemBought(2);
				putIntTPreferences("no_ads",10000);
				Mahjong.noAdsPurchased = true;
				TDGAVirtualCurrency.onChargeSuccess("2");
			}else if(purchase.getSku().equals(SKU_GAS3)){
				Log.e("fff","you have purchase 3.");
				mHelper.consumeAsync(purchase, mConsumeFinishedListener);
				Game.onItemBought(3);
				putIntTPreferences("no_ads",10000);
				Mahjong.noAdsPurchased = true;
				TDGAVirtualCurrency.onChargeSuccess("3");
			}else if(purchase.getSku().equals(SKU_GAS4)){
				Log.e("fff","you have purchase 4.");
				mHelper.consumeAsync(purchase, mConsumeFinishedListener);
				Game.onItemBought(4);
				putIntTPreferences("no_ads",10000);
				Mahjong.noAdsPurchased = true;
				TDGAVirtualCurrency.onChargeSuccess("4");
			}else if(purchase.getSku().equals(SKU_GAS5)){
				Log.e("fff","you have purchase 5");
				mHelper.consumeAsync(purchase, mConsumeFinishedListener);
				Game.onItemBought(5);
				putIntTPreferences("no_ads",10000);
				Mahjong.noAdsPurchased = true;
				TDGAVirtualCurrency.onChargeSuccess("5");
			}else if(purchase.getSku().equals(SKU_GAS6)){
				Log.e("fff","you have purchase 6");
				mHelper.consumeAsync(purchase, mConsumeFinishedListener);
				Game.onItemBought(6);
				TDGAVirtualCurrency.onChargeSuccess("6");
			}else if(purchase.getSku().equals(SKU_GAS7)){
				Log.e("fff","you have purchase 7");
				mHelper.consumeAsync(purchase, mConsumeFinishedListener);
				Game.onItemBought(7);
				putIntTPreferences("no_ads",10000);
				Mahjong.noAdsPurchased = true;
				TDGAVirtualCurrency.onChargeSuccess("7");
			}else if(purchase.getSku().equals(SKU_GAS8)){
				Log.e("fff","you have purchase 8");
				mHelper.consumeAsync(purchase, mConsumeFinishedListener);
				Game.onItemBought(8);
				putIntTPreferences("no_ads",10000);
				Mahjong.noAdsPurchased = true;
				TDGAVirtualCurrency.onChargeSuccess("8");
			}else if(purchase.getSku().equals(SKU_GAS9)){
				Log.e("fff","you have purchase 9");
				mHelper.consumeAsync(purchase, mConsumeFinishedListener);
				Game.onItemBought(9);
				putIntTPreferences("no_ads",10000);
				Mahjong.noAdsPurchased = true;
				TDGAVirtualCurrency.onChargeSuccess("9");
			}else if(purchase.getSku().equals(SKU_GAS10)){
				Log.e("fff","you have purchase 10.");
				mHelper.consumeAsync(purchase, mConsumeFinishedListener);
				Game.onItemBought(10);
				putIntTPreferences("no_ads",10000);
				Mahjong.noAdsPurchased = true;
				TDGAVirtualCurrency.onChargeSuccess("10");
			}else if(purchase.getSku().equals(SKU_GAS11)){
				Log.e("fff","you have purchase 11.");
				mHelper.consumeAsync(purchase, mConsumeFinishedListener);
				Game.onItemBought(11);
				putIntTPreferences("no_ads",10000);
				Mahjong.noAdsPurchased = true;
				TDGAVirtualCurrency.onChargeSuccess("11");
			}else if(purchase.getSku().equals(SKU_GAS12)){
				Log.e("fff","you have purchase 12.");
				mHelper.consumeAsync(purchase, mConsumeFinishedListener);
				Game.onItemBought(12);
				putIntTPreferences("no_ads",10000);
				Mahjong.noAdsPurchased = true;
				TDGAVirtualCurrency.onChargeSuccess("12");
			}else if(purchase.getSku().equals(SKU_GAS13)){
				Log.e("fff","you have purchase 13.");
				mHelper.consumeAsync(purchase, mConsumeFinishedListener);
				Game.onItemBought(13);
				putIntTPreferences("no_ads",10000);
				Mahjong.noAdsPurchased = true;
				TDGAVirtualCurrency.onChargeSuccess("13");
			}else if(purchase.getSku().equals(SKU_GAS14)){
				Log.e("fff","you have purchase 14.");
				mHelper.consumeAsync(purchase, mConsumeFinishedListener);
				Game.onItemBought(14);
				putIntTPreferences("no_ads",10000);
				Mahjong.noAdsPurchased = true;
				TDGAVirtualCurrency.onChargeSuccess("14");
			}else if(purchase.getSku().equals(SKU_GAS15)){
				Log.e("fff","you have purchase 15.");
				mHelper.consumeAsync(purchase, mConsumeFinishedListener);
				Game.onItemBought(15);
				TDGAVirtualCurrency.onChargeSuccess("15");
			}else if(purchase.getSku().equals(SKU_GAS16)){
				Log.e("fff","you have purchase 16.");
				mHelper.consumeAsync(purchase, mConsumeFinishedListener);
				Game.onItemBought(16);
				TDGAVirtualCurrency.onChargeSuccess("16");
			}else if(purchase.getSku().equals(SKU_GAS17)){
				Log.e("fff","you have purchase 17");
				mHelper.consumeAsync(purchase, mConsumeFinishedListener);
				Game.onItemBought(17);
				putIntTPreferences("no_ads",10000);
				Mahjong.noAdsPurchased = true;
				TDGAVirtualCurrency.onChargeSuccess("17");
			}else if(purchase.getSku().equals(SKU_GAS18)){
				Log.e("fff","you have purchase 18");
				mHelper.consumeAsync(purchase, mConsumeFinishedListener);
				Game.onItemBought(18);
				TDGAVirtualCurrency.onChargeSuccess("18");
			}else if(purchase.getSku().equals(SKU_GAS19)){
				Log.e("fff","you have purchase 19");
				mHelper.consumeAsync(purchase, mConsumeFinishedListener);
				Game.onItemBought(19);
				TDGAVirtualCurrency.onChargeSuccess("19");
			}else if(purchase.getSku().equals(SKU_GAS20)){
				Log.e("fff","you have purchase 20.");
				mHelper.consumeAsync(purchase, mConsumeFinishedListener);
				Game.onItemBought(20);
				putIntTPreferences("no_ads",10000);
				Mahjong.noAdsPurchased = true;
				TDGAVirtualCurrency.onChargeSuccess("20");
			}else if(purchase.getSku().equals(SKU_GAS21)){
				// Items 21–29 and 31–39 write the "no_ads" preference but leave
				// Mahjong.noAdsPurchased unchanged. Within those branches, the relative order of
				// the preference write, consumeAsync and onItemBought varies and has no dependency
				// between steps.
				putIntTPreferences("no_ads",10000);
				mHelper.consumeAsync(purchase, mConsumeFinishedListener);
				Game.onItemBought(21);
				TDGAVirtualCurrency.onChargeSuccess("21");
			}else if(purchase.getSku().equals(SKU_GAS22)){
				putIntTPreferences("no_ads", 10000);
				mHelper.consumeAsync(purchase, mConsumeFinishedListener);
				Game.onItemBought(22);
				TDGAVirtualCurrency.onChargeSuccess("22");
			}else if(purchase.getSku().equals(SKU_GAS23)){
				Log.e("fff","you have purchase 23.");
				Game.onItemBought(23);
				putIntTPreferences("no_ads",10000);
				mHelper.consumeAsync(purchase, mConsumeFinishedListener);
				TDGAVirtualCurrency.onChargeSuccess("23");
			}else if(purchase.getSku().equals(SKU_GAS24)){
				Log.e("fff","you have purchase 24.");
				Game.onItemBought(24);
				putIntTPreferences("no_ads",10000);
				mHelper.consumeAsync(purchase, mConsumeFinishedListener);
				TDGAVirtualCurrency.onChargeSuccess("24");
			}else if(purchase.getSku().equals(SKU_GAS25)){
				Log.e("fff","you have purchase 25.");
				Game.onItemBought(25);
				putIntTPreferences("no_ads",10000);
				mHelper.consumeAsync(purchase, mConsumeFinishedListener);
				TDGAVirtualCurrency.onChargeSuccess("25");
			}else if(purchase.getSku().equals(SKU_GAS26)){
				Log.e("fff","you have purchase 26.");
				Game.onItemBought(26);
				putIntTPreferences("no_ads",10000);
				mHelper.consumeAsync(purchase, mConsumeFinishedListener);
				TDGAVirtualCurrency.onChargeSuccess("26");
			}else if(purchase.getSku().equals(SKU_GAS27)){
				Log.e("fff","you have purchase 27.");
				Game.onItemBought(27);
				putIntTPreferences("no_ads",10000);
				mHelper.consumeAsync(purchase, mConsumeFinishedListener);
				TDGAVirtualCurrency.onChargeSuccess("27");
			}else if(purchase.getSku().equals(SKU_GAS28)){
				Log.e("fff","you have purchase 28.");
				Game.onItemBought(28);
				putIntTPreferences("no_ads",10000);
				mHelper.consumeAsync(purchase, mConsumeFinishedListener);
				TDGAVirtualCurrency.onChargeSuccess("28");
			}else if(purchase.getSku().equals(SKU_GAS29)){
				Log.e("fff","you have purchase 29.");
				Game.onItemBought(29);
				putIntTPreferences("no_ads",10000);
				mHelper.consumeAsync(purchase, mConsumeFinishedListener);
				TDGAVirtualCurrency.onChargeSuccess("29");
			}else if(purchase.getSku().equals(SKU_GAS30)){
				Log.e("fff","you have purchase 30.");
				mHelper.consumeAsync(purchase, mConsumeFinishedListener);
				Game.onItemBought(30);
				putIntTPreferences("no_ads",10000);
				Mahjong.noAdsPurchased = true;
				TDGAVirtualCurrency.onChargeSuccess("30");
			}else if(purchase.getSku().equals(SKU_GAS31)){
				Log.e("fff","you have purchase 31.");
				putIntTPreferences("no_ads",10000);
				mHelper.consumeAsync(purchase, mConsumeFinishedListener);
				Game.onItemBought(31);
				TDGAVirtualCurrency.onChargeSuccess("31");
			}else if(purchase.getSku().equals(SKU_GAS32)){
				Log.e("fff","you have purchase 32.");
				putIntTPreferences("no_ads",10000);
				mHelper.consumeAsync(purchase, mConsumeFinishedListener);
				Game.onItemBought(32);
				TDGAVirtualCurrency.onChargeSuccess("32");
			}else if(purchase.getSku().equals(SKU_GAS33)){
				Log.e("fff","you have purchase 33.");
				Game.onItemBought(33);
				putIntTPreferences("no_ads",10000);
				mHelper.consumeAsync(purchase, mConsumeFinishedListener);
				TDGAVirtualCurrency.onChargeSuccess("33");
			}else if(purchase.getSku().equals(SKU_GAS34)){
				Log.e("fff","you have purchase 34.");
				Game.onItemBought(34);
				putIntTPreferences("no_ads",10000);
				mHelper.consumeAsync(purchase, mConsumeFinishedListener);
				TDGAVirtualCurrency.onChargeSuccess("34");
			}else if(purchase.getSku().equals(SKU_GAS35)){
				Log.e("fff","you have purchase 35.");
				Game.onItemBought(35);
				putIntTPreferences("no_ads",10000);
				mHelper.consumeAsync(purchase, mConsumeFinishedListener);
				TDGAVirtualCurrency.onChargeSuccess("35");
			}else if(purchase.getSku().equals(SKU_GAS36)){
				Log.e("fff","you have purchase 36.");
				Game.onItemBought(36);
				putIntTPreferences("no_ads",10000);
				mHelper.consumeAsync(purchase, mConsumeFinishedListener);
				TDGAVirtualCurrency.onChargeSuccess("36");
			}else if(purchase.getSku().equals(SKU_GAS37)){
				Log.e("fff","you have purchase 37.");
				Game.onItemBought(37);
				putIntTPreferences("no_ads",10000);
				mHelper.consumeAsync(purchase, mConsumeFinishedListener);
				TDGAVirtualCurrency.onChargeSuccess("37");
			}else if(purchase.getSku().equals(SKU_GAS38)){
				Log.e("fff","you have purchase 38.");
				Game.onItemBought(38);
				putIntTPreferences("no_ads",10000);
				mHelper.consumeAsync(purchase, mConsumeFinishedListener);
				TDGAVirtualCurrency.onChargeSuccess("38");
			}else if(purchase.getSku().equals(SKU_GAS39)){
				Log.e("fff","you have purchase 39.");
				Game.onItemBought(39);
				putIntTPreferences("no_ads",10000);
				mHelper.consumeAsync(purchase, mConsumeFinishedListener);
				TDGAVirtualCurrency.onChargeSuccess("39");
			}else if (purchase.getSku().equals(SKU_PREMIUM)) {
				Log.d(TAG, "Purchase is premium upgrade. Congratulating user.");
				alert("Thank you for upgrading to premium!");
				mIsPremium = true;
				updateUi();
				setWaitScreen(false);
			}else if (purchase.getSku().equals(SKU_INFINITE_GAS)) {
				Log.d(TAG, "Infinite gas subscription purchased.");
				alert("Thank you for subscribing to infinite gas!");
				Game.onItemBought(0);
				mSubscribedToInfiniteGas = true;
				mTank = TANK_MAX;
				updateUi();
				setWaitScreen(false);
			}
		}
	};

	/**
	 * Runs after each consumeAsync, from both the inventory query and a purchase. On success it
	 * adds one unit to mTank, capped at TANK_MAX, and persists it. For example, buyItem zeroes
	 * mTank, so after one purchase and consume mTank is 1, while a value already at 4 stays 4.
	 */
	IabHelper.OnConsumeFinishedListener mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {
		public void onConsumeFinished(Purchase purchase, IabResult result) {
			Log.d(TAG, "Consumption finished. Purchase: " + purchase + ", result: " + result);

			// if we were disposed of in the meantime, quit.
			if (mHelper == null) return;

			if (result.isSuccess()) {
				Log.d(TAG, "Consumption successful. Provisioning.");
				mTank = mTank == TANK_MAX ? TANK_MAX : mTank + 1;
				saveData();
			}
			else {
				// A failed consume leaves mTank and the saved value unchanged. The UI is still
				// refreshed below.
				complain("Error while consuming: " + result);
			}

			updateUi();
			setWaitScreen(false);
			Log.d(TAG, "End consumption flow.");
		}
	};

	/**
	 * Launches the "c1" purchase with an empty developer payload. The result reaches
	 * mPurchaseFinishedListener through onActivityResult.
	 */
	public void onBuyButtonClick(View view){
		Log.d(TAG, "Buy gas button clicked.");

		setWaitScreen(true);
		Log.d(TAG, "Launching purchase flow for gas.");

		String payload = "";
		mHelper.launchPurchaseFlow(this, SKU_GAS, RC_REQUEST,
				mPurchaseFinishedListener, payload);
	}

	/**
	 * Maps item numbers 1–39 to SKUs c1–c39 and launches a purchase flow with an empty payload.
	 * For example, buyItem(12) buys "c12". Any other number matches no case, so mTank is still
	 * zeroed and the wait screen set, but no flow starts.
	 */
	public void buyItem(int item){
		setWaitScreen(true);
		Log.e("fff", "##########buyItem "+item);
		// Zeroes the tank before every launch, so each successful consume leaves mTank at 1 rather
		// than adding to the restored count.
		mTank = 0;
		switch (item){
			case 1:
				mHelper.launchPurchaseFlow(this, SKU_GAS, RC_REQUEST, mPurchaseFinishedListener, "");
				break;
			case 2:
				mHelper.launchPurchaseFlow(this, SKU_GAS2, RC_REQUEST, mPurchaseFinishedListener, "");
				break;
			case 3:
				mHelper.launchPurchaseFlow(this, SKU_GAS3, RC_REQUEST, mPurchaseFinishedListener, "");
				break;
			case 4:
				mHelper.launchPurchaseFlow(this, SKU_GAS4, RC_REQUEST, mPurchaseFinishedListener, "");
				break;
			case 5:
				mHelper.launchPurchaseFlow(this, SKU_GAS5, RC_REQUEST, mPurchaseFinishedListener, "");
				break;
			case 6:
				mHelper.launchPurchaseFlow(this, SKU_GAS6, RC_REQUEST, mPurchaseFinishedListener, "");
				break;
			case 7:
				mHelper.launchPurchaseFlow(this, SKU_GAS7, RC_REQUEST, mPurchaseFinishedListener, "");
				break;
			case 8:
				mHelper.launchPurchaseFlow(this, SKU_GAS8, RC_REQUEST, mPurchaseFinishedListener, "");
				break;
			case 9:
				mHelper.launchPurchaseFlow(this, SKU_GAS9, RC_REQUEST, mPurchaseFinishedListener, "");
				break;
			case 10:
				mHelper.launchPurchaseFlow(this, SKU_GAS10, RC_REQUEST, mPurchaseFinishedListener, "");
				break;
			case 11:
				mHelper.launchPurchaseFlow(this, SKU_GAS11, RC_REQUEST, mPurchaseFinishedListener, "");
				break;
			case 12:
				mHelper.launchPurchaseFlow(this, SKU_GAS12, RC_REQUEST, mPurchaseFinishedListener, "");
				break;
			case 13:
				mHelper.launchPurchaseFlow(this, SKU_GAS13, RC_REQUEST, mPurchaseFinishedListener, "");
				break;
			case 14:
				mHelper.launchPurchaseFlow(this, SKU_GAS14, RC_REQUEST, mPurchaseFinishedListener, "");
				break;
			case 15:
				mHelper.launchPurchaseFlow(this, SKU_GAS15, RC_REQUEST, mPurchaseFinishedListener, "");
				break;
			case 16:
				mHelper.launchPurchaseFlow(this, SKU_GAS16, RC_REQUEST, mPurchaseFinishedListener, "");
				break;
			case 17:
				mHelper.launchPurchaseFlow(this, SKU_GAS17, RC_REQUEST, mPurchaseFinishedListener, "");
				break;
			case 18:
				mHelper.launchPurchaseFlow(this, SKU_GAS18, RC_REQUEST, mPurchaseFinishedListener, "");
				break;
			case 19:
				mHelper.launchPurchaseFlow(this, SKU_GAS19, RC_REQUEST, mPurchaseFinishedListener, "");
				break;
			case 20:
				mHelper.launchPurchaseFlow(this, SKU_GAS20, RC_REQUEST, mPurchaseFinishedListener, "");
				break;
			case 21:
				mHelper.launchPurchaseFlow(this, SKU_GAS21, RC_REQUEST, mPurchaseFinishedListener, "");
				break;
			case 22:
				mHelper.launchPurchaseFlow(this, SKU_GAS22, RC_REQUEST, mPurchaseFinishedListener, "");
				break;
			case 23:
				mHelper.launchPurchaseFlow(this, SKU_GAS23, RC_REQUEST, mPurchaseFinishedListener, "");
				break;
			case 24:
				mHelper.launchPurchaseFlow(this, SKU_GAS24, RC_REQUEST, mPurchaseFinishedListener, "");
				break;
			case 25:
				mHelper.launchPurchaseFlow(this, SKU_GAS25, RC_REQUEST, mPurchaseFinishedListener, "");
				break;
			case 26:
				mHelper.launchPurchaseFlow(this, SKU_GAS26, RC_REQUEST, mPurchaseFinishedListener, "");
				break;
			case 27:
				mHelper.launchPurchaseFlow(this, SKU_GAS27, RC_REQUEST, mPurchaseFinishedListener, "");
				break;
			case 28:
				mHelper.launchPurchaseFlow(this, SKU_GAS28, RC_REQUEST, mPurchaseFinishedListener, "");
				break;
			case 29:
				mHelper.launchPurchaseFlow(this, SKU_GAS29, RC_REQUEST, mPurchaseFinishedListener, "");
				break;
			case 30:
				mHelper.launchPurchaseFlow(this, SKU_GAS30, RC_REQUEST, mPurchaseFinishedListener, "");
				break;
			case 31:
				mHelper.launchPurchaseFlow(this, SKU_GAS31, RC_REQUEST, mPurchaseFinishedListener, "");
				break;
			case 32:
				mHelper.launchPurchaseFlow(this, SKU_GAS32, RC_REQUEST, mPurchaseFinishedListener, "");
				break;
			case 33:
				mHelper.launchPurchaseFlow(this, SKU_GAS33, RC_REQUEST, mPurchaseFinishedListener, "");
				break;
			case 34:
				mHelper.launchPurchaseFlow(this, SKU_GAS34, RC_REQUEST, mPurchaseFinishedListener, "");
				break;
			case 35:
				mHelper.launchPurchaseFlow(this, SKU_GAS35, RC_REQUEST, mPurchaseFinishedListener, "");
				break;
			case 36:
				mHelper.launchPurchaseFlow(this, SKU_GAS36, RC_REQUEST, mPurchaseFinishedListener, "");
				break;
			case 37:
				mHelper.launchPurchaseFlow(this, SKU_GAS37, RC_REQUEST, mPurchaseFinishedListener, "");
				break;
			case 38:
				mHelper.launchPurchaseFlow(this, SKU_GAS38, RC_REQUEST, mPurchaseFinishedListener, "");
				break;
			case 39:
				mHelper.launchPurchaseFlow(this, SKU_GAS39, RC_REQUEST, mPurchaseFinishedListener, "");
				break;
		}
	}

	/**
	 * Buys SKU_PREMIUM, which is "c1", as an in-app item. Its result therefore takes the SKU_GAS
	 * branch of the purchase listener.
	 */
	public void onUpgradeAppButtonClicked(View view) {
		Log.d(TAG, "Upgrade button clicked; launching purchase flow for upgrade.");
		setWaitScreen(true);

		String payload = "";

		mHelper.launchPurchaseFlow(this, SKU_PREMIUM, RC_REQUEST,
				mPurchaseFinishedListener, payload);
	}

	public void onInfiniteGasButtonClicked(View view) {
		// Checked before the wait screen is shown, so an unsupported device gets the complaint
		// without the wait state being set.
		if (!mHelper.subscriptionsSupported()) {
			complain("Subscriptions not supported on your device yet. Sorry!");
			return;
		}

		String payload = "";

		setWaitScreen(true);
		Log.d(TAG, "Launching purchase flow for infinite gas subscription.");
		// Passes "subs" as the item type so the flow is started as a subscription, unlike the
		// other launches, which use the default type.
		mHelper.launchPurchaseFlow(this,
				SKU_INFINITE_GAS, "subs",
				RC_REQUEST, mPurchaseFinishedListener, payload);
	}


	/**
	 * mHelper.handleActivityResult consumes the result when it belongs to its pending purchase,
	 * and that triggers mPurchaseFinishedListener. Anything else goes to the superclass.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.d(TAG, "onActivityResult(" + requestCode + "," + resultCode + "," + data);

		// After onDestroy nulls the helper, results are dropped without reaching the superclass
		// either.
		if (mHelper == null) return;

		if (mHelper.handleActivityResult(requestCode, resultCode, data)) {
			Log.d(TAG, "onActivityResult handled by IABUtil.");
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	/**
	 * Reads the developer payload but ignores it and returns true for every purchase. Every
	 * caller's authenticity check therefore passes whenever the purchase is non-null.
	 */
	boolean RoosterDeveloperPayload(Purchase p) {
		String payload = p.getDeveloperPayload();
		return true;
	}

	/**
	 * Empty. Called after inventory, consume and purchase events, so a UI refresh added here runs
	 * at each of those points.
	 */
	public void updateUi(){}

	/**
	 * Writes one int to the "config" preferences file. This is a different store from the
	 * per-activity preferences that saveData uses. commit writes synchronously, and its boolean
	 * result is ignored.
	 */
	public void putIntTPreferences(String m_key, int m_Value){
		int mode = MODE_PRIVATE;
		String fileName = "config";
		SharedPreferences mySharedPreferences = getSharedPreferences(fileName, mode);
		SharedPreferences.Editor editor = mySharedPreferences.edit();
		editor.putInt(m_key, m_Value);
		editor.commit();
	}

	/**
	 * With no subscription and mTank at 0 or below, it only alerts. Otherwise it decrements,
	 * unless subscribed, and saves. For example, a tank of 1 drops to 0, and the next click is
	 * refused.
	 */
	public void onDriveButtonClicked(View view){
		Log.d(TAG, "Drive button clicked.");
		if(!mSubscribedToInfiniteGas && mTank <= 0) alert("Oh, no! You are out of gas! Try buying some!");
		else {
			if (!mSubscribedToInfiniteGas) --mTank;
			saveData();
			alert("Vroooom, you drove a few miles.");
			updateUi();
			Log.d(TAG, "Vrooom. Tank is now " + mTank);
		}
	}

	/**
	 * Disposes of the helper and nulls it. Every listener tests for that null to ignore results
	 * that arrive after destruction.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();

		Log.d(TAG, "Destroying helper.");
		if (mHelper != null) {
			mHelper.dispose();
			mHelper = null;
		}
	}

	/**
	 * Empty. The purchase, inventory and consume paths still call it in pairs, true before a flow
	 * and false when it ends.
	 */
	void setWaitScreen(boolean set) {
	}

	/**
	 * Always logs the message. The user-facing part goes through alert, which does nothing in this
	 * class.
	 */
	void complain(String message) {
		Log.e(TAG, "**** TrivialDrive Error: " + message);
		alert("Error: " + message);
	}

	/**
	 * Empty. The complaint and confirmation messages passed to it are not shown anywhere by this
	 * class.
	 */
	void alert(String message) {

	}

	/**
	 * Stores mTank under "tank" in this activity's private preferences, which getPreferences keys
	 * to the activity class. commit writes before the log line runs.
	 */
	void saveData() {

		SharedPreferences.Editor spe = getPreferences(MODE_PRIVATE).edit();
		spe.putInt("tank", mTank);
		spe.commit();
		Log.d(TAG, "Saved data: tank = " + String.valueOf(mTank));
	}

	/**
	 * Reads "tank" from the same store saveData writes. A value of 2 is used when nothing has been
	 * saved yet.
	 */
	void loadData() {
		SharedPreferences sp = getPreferences(MODE_PRIVATE);
		mTank = sp.getInt("tank", 2);
		Log.d(TAG, "Loaded data: tank = " + String.valueOf(mTank));
	}
}
