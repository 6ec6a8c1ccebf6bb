/*
 * Builds the shop screen: it loads the "store" preferences, creates the error and buy sounds,
 * disables buttons for upgrades already flagged as bought, shows coin and egg counts from
 * EggStats, and attaches one listener per button. The laser, potion, clover and egg buttons use
 * ButtonClickListener with a shared UpgradeStore and popup. The splash button is handled inline
 * and lowers the stored egg life. The sounds are released in onDestroy.
 */
package com.jalnevio.egg;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.adapter.EggStats;
import androidx.appcompat.app.AppCompatActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.Timer;
import java.util.TimerTask;

/*
This is a buy menu.
 */
public final class ShopActivity extends AppCompatActivity {

    /** The screen's sounds, released when it is destroyed. */
    private MediaPlayer[] sounds;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop);
        final TextView coins = (TextView) findViewById(R.id.row_coins_label);
        final TextView eggs = (TextView) findViewById(R.id.row_eggs_label);

        Button bLaserBuy = (Button) findViewById(R.id.laserButton);
        Button back = findViewById(R.id.back);
        Button bEggBuy = (Button) findViewById(R.id.eggButton);
        Button bPotionBuy = (Button) findViewById(R.id.potionButton);
        Button bCloverBuy = (Button) findViewById(R.id.cloverButton);
        final Button bSplashBuy = (Button) findViewById(R.id.splashButton);
        final TextView lpopup = (TextView) findViewById(R.id.popup);

        // The same preferences object goes to UpgradeStore and every listener, so flags such as
        // laserStatus written on a purchase are the ones checked at the next onCreate.
        final SharedPreferences store = getSharedPreferences("store", Context.MODE_PRIVATE); //Shared preferences
        final MediaPlayer errorPlayer = MediaPlayer.create(this, R.raw.error);
        final MediaPlayer buyPlayer = MediaPlayer.create(this, R.raw.buy);
        // The buy sound plays at 30 percent volume on both channels, while the error sound keeps
        // the default.
        buyPlayer.setVolume(0.3f, 0.3f);
        // Kept in a field so onDestroy can release both players.
        sounds = new MediaPlayer[] {errorPlayer, buyPlayer};

        // Stays hidden until a purchase calls the popup.
        lpopup.setVisibility(View.GONE);
        UpgradeStore upgradeStore = new UpgradeStore(store);

        // Shows a message in the popup label and hides it again after two seconds
        final class PopupShower extends Lambda<Unit> implements Function1<String, Unit> {
            public final Unit invoke(String information) {
                lpopup.setText(information);
                lpopup.setVisibility(View.VISIBLE);
                // A Timer task runs on a background thread, so hiding the label is posted back
                // with runOnUiThread, because views may only be changed on the UI thread.
                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public final void run() {
                                lpopup.setVisibility(View.GONE);
                            }
                        });
                    }
                }, 2000L);
                return Unit.INSTANCE;
            }

            public PopupShower() {
                // Arity 1 for the Kotlin Lambda base, matching the single String argument.
                super(1);
            }
        }

        final PopupShower popup = new PopupShower();

        // Flags saved by earlier purchases keep one-time upgrades from being bought twice; the egg
        // and splash buttons have no flag and are not disabled here.
        if (store.getBoolean("laserStatus", false)) {
            bLaserBuy.setEnabled(false);
        }
        if (store.getBoolean("potionStatus", false)) {
            bPotionBuy.setEnabled(false);
        }
        if (store.getBoolean("cloverStatus", false)) {
            bCloverBuy.setEnabled(false);
        }

        // Labels start from the in-memory counters, and later purchases refresh them through
        // EggStats.
        coins.setText(String.valueOf(EggStats.coins));
        eggs.setText(String.valueOf(EggStats.eggs));

        // The buy buttons share one listener class, the first argument picks the item
        bLaserBuy.setOnClickListener(new ButtonClickListener(0, this, bLaserBuy, store, coins, buyPlayer, upgradeStore, popup, errorPlayer));

        bPotionBuy.setOnClickListener(new ButtonClickListener(1, this, bPotionBuy, store, coins, buyPlayer, upgradeStore, popup, errorPlayer));

        bCloverBuy.setOnClickListener(new ButtonClickListener(2, this, bCloverBuy, store, coins, buyPlayer, upgradeStore, popup, errorPlayer));

        // The egg listener gets no UpgradeStore, while the popup and error sound keep their usual
        // slots.
        bEggBuy.setOnClickListener(new ButtonClickListener(3, this, bEggBuy, store, eggs, coins, buyPlayer, popup, errorPlayer));

        bSplashBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // The price is the button's text, parsed on every tap, so non-numeric text throws
                // NumberFormatException.
                int intAmount = Integer.parseInt(bSplashBuy.getText().toString());

                if (EggStats.coins >= intAmount) {
                    // Coins are deducted first, then the sound plays, then the damage is applied;
                    // an unaffordable tap changes nothing and only plays the error sound.
                    EggStats.addCoins(-intAmount, store, coins, ShopActivity.this);
                    buyPlayer.start();
                    // Each splash cuts the stored egg life by 200, for example 1000 becomes
                    // 800, and saves it as "eggLife".
                    EggStats.eggLife -= 200;
                    // apply() writes the new life in the background, so the handler returns at
                    // once.
                    store.edit().putInt("eggLife", EggStats.eggLife).apply();
                    popup.invoke("You just done some damage to the egg");
                } else {
                    errorPlayer.start();
                }
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Closes the shop; onDestroy then releases the sounds.
                finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each player created in onCreate is released here once.
        for (MediaPlayer sound : sounds) {
            sound.release();
        }
    }
}
