/*
 * Handles a tap on a shop buy button by reading the price from the button's own text and comparing
 * it with the shared coin count in EggStats. If the player can afford it, coins are deducted
 * through EggStats, a sound plays, upgrades are recorded through UpgradeStore, and a message goes
 * to the popup function. Otherwise only the error sound plays. The constructor slots are typed
 * Object and cast per action, so each slot must hold the type its action expects.
 */
package com.jalnevio.egg;

import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.adapter.EggStats;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/*
Shared listener of the shop's buy buttons: action 0 is the laser, 1 the potion,
2 the clover and 3 one egg. For the egg the label is the eggs label, the next
slot holds the coins label and the one after it the buy sound.
 */
public final class ButtonClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; only 0 to 3 are handled.
     */
    public final int action;
    public final Object activity;
    public final Object button;
    public final Object store;
    public final Object label;
    /**
     * Holds the buy sound for actions 0 to 2 and the coins label for action 3; the cast used in
     * onClick depends on action.
     */
    public final Object soundOrCoinsLabel;
    public final Object upgradeStoreOrSound;
    public final Object popup;
    public final Object errorSound;

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                Button bLaserBuy = (Button) this.button;
                String laserText = bLaserBuy.getText().toString();
                // The price comes from the label text, so the text must be a plain integer or
                // parseInt throws NumberFormatException. For example, text "50" with 120 coins
                // passes the check and leaves 70, and an exact balance of 50 also passes and
                // leaves 0.
                int intAmount = Integer.parseInt(laserText);
                if (EggStats.coins >= intAmount) {
                    // A negative amount makes addCoins deduct, and the label passed here is the
                    // one EggStats refreshes.
                    EggStats.addCoins(-intAmount, (SharedPreferences) this.store, (TextView) this.label, (ShopActivity) this.activity);
                    ((MediaPlayer) this.soundOrCoinsLabel).start();
                    ((UpgradeStore) this.upgradeStoreOrSound).invoke("laserStatus", (Button) this.button, true);
                    ((Function1<String, Unit>) this.popup).invoke("You just bought the laser upgrade");
                } else {
                    ((MediaPlayer) this.errorSound).start();
                }
                break;
            case 1:
                Button bPotionBuy = (Button) this.button;
                String potionText = bPotionBuy.getText().toString();
                intAmount = Integer.parseInt(potionText);
                if (EggStats.coins >= intAmount) {
                    EggStats.addCoins(-intAmount, (SharedPreferences) this.store, (TextView) this.label, (ShopActivity) this.activity);
                    // This listener writes only the potionStatus flag to the store, and the
                    // multiplier of 5 is set in memory.
                    EggStats.eggsMultiplier = 5;
                    ((MediaPlayer) this.soundOrCoinsLabel).start();
                    ((UpgradeStore) this.upgradeStoreOrSound).invoke("potionStatus", (Button) this.button, true);
                    ((Function1<String, Unit>) this.popup).invoke("You just bought the strength potion upgrade");
                } else {
                    ((MediaPlayer) this.errorSound).start();
                }
                break;
            case 2:
                Button bCloverBuy = (Button) this.button;
                String cloverText = bCloverBuy.getText().toString();
                intAmount = Integer.parseInt(cloverText);
                if (EggStats.coins >= intAmount) {
                    EggStats.addCoins(-intAmount, (SharedPreferences) this.store, (TextView) this.label, (ShopActivity) this.activity);
                    // As with the potion, only the flag is stored here, not the multiplier of 2.
                    EggStats.coinsMultiplier = 2;
                    ((MediaPlayer) this.soundOrCoinsLabel).start();
                    ((UpgradeStore) this.upgradeStoreOrSound).invoke("cloverStatus", (Button) this.button, true);
                    ((Function1<String, Unit>) this.popup).invoke("You just bought the clover upgrade");
                } else {
                    ((MediaPlayer) this.errorSound).start();
                }
                break;
            case 3:
                Button bEggBuy = (Button) this.button;
                String eggText = bEggBuy.getText().toString();
                intAmount = Integer.parseInt(eggText);
                if (EggStats.coins >= intAmount) {
                    // No upgrade flag is written and the button stays enabled, so eggs can be
                    // bought repeatedly; the egg count and the coins go to two separate labels.
                    EggStats.addEggs(1, (SharedPreferences) this.store, (TextView) this.label, (ShopActivity) this.activity);
                    EggStats.addCoins(-intAmount, (SharedPreferences) this.store, (TextView) this.soundOrCoinsLabel, (ShopActivity) this.activity);
                    ((MediaPlayer) this.upgradeStoreOrSound).start();
                    ((Function1<String, Unit>) this.popup).invoke("You just bought one egg");
                } else {
                    ((MediaPlayer) this.errorSound).start();
                }
                break;
            default:
                // Any other action code ends in a NullPointerException, since throwing null raises
                // one.
                throw null;
        }

    }

    /**
     * Fields are stored unchanged, and nothing is checked until a click casts them.
     */
    public ButtonClickListener(int action, Object activity, Object button, Object store, Object label, Object soundOrCoinsLabel, Object upgradeStoreOrSound, Object popup, Object errorSound) {
        this.action = action;
        this.activity = activity;
        this.button = button;
        this.store = store;
        this.label = label;
        this.soundOrCoinsLabel = soundOrCoinsLabel;
        this.upgradeStoreOrSound = upgradeStoreOrSound;
        this.popup = popup;
        this.errorSound = errorSound;
    }
}
