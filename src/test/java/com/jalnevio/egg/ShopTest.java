/*
 * Robolectric tests of the shop screen. Each test sets the static totals in EggStats, opens a
 * fresh ShopActivity through open(), clicks its buttons, and then checks the totals, the labels,
 * the "store" preferences and the captured sounds. Before each test, signIn starts Host, opens its
 * egg screen for "shopper" and begins recording every MediaPlayer created. After each test,
 * stopServer stops Host's server. EggStats fields are static and shared between tests, so each
 * test sets the values it asserts on before opening the shop.
 */
package com.jalnevio.egg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.widget.TextView;

import app.adapter.EggStats;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class ShopTest {
    /**
     * The clover button is last, so the popup check after the loop sees the clover purchase
     * message.
     */
    private static final int[] UPGRADES = {R.id.laserButton, R.id.potionButton, R.id.cloverButton};

    /** The shop's sounds in the order it makes them: the error sound, then the buy sound. */
    private final List<MediaPlayer> sounds = new ArrayList<>();
    private SharedPreferences store;
    /**
     * The controller is kept so that a test can destroy the activity and check that its players
     * end.
     */
    private ActivityController<ShopActivity> screen;

    @Before
    public void signIn() throws Exception {
        Host.start();
        Host.eggScreen("shopper");
        store = RuntimeEnvironment.getApplication().getSharedPreferences("store", 0);
        // The listener is set before any shop opens, so it also catches the players that the
        // activity creates during setup.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> sounds.add(player));
    }

    @After
    public void stopServer() {
        Host.server.stop();
    }

    private ShopActivity open() {
        // The list is cleared so that indices 0 and 1 refer to this opening's players and not to
        // those of an earlier open.
        sounds.clear();
        screen = Robolectric.buildActivity(ShopActivity.class).setup();
        return screen.get();
    }

    private static String text(ShopActivity shop, int id) {
        return ((TextView) shop.findViewById(id)).getText().toString();
    }

    @Test
    public void upgradesSellOnce() {
        EggStats.coins = 1000;
        ShopActivity shop = open();
        for (int id : UPGRADES) {
            shop.findViewById(id).performClick();
            assertFalse(shop.findViewById(id).isEnabled());
        }
        // The three prices total 225, so 1000 coins leave 775, the value the coins label must show
        // next.
        assertEquals(1000 - 50 - 100 - 75, EggStats.coins);
        assertEquals("775", text(shop, R.id.row_coins_label));
        assertEquals(5, EggStats.eggsMultiplier);
        assertEquals(2, EggStats.coinsMultiplier);
        assertTrue(store.getBoolean("laserStatus", false) && store.getBoolean("potionStatus", false)
                && store.getBoolean("cloverStatus", false));
        // This is the last popup shown, and it comes from the last button clicked.
        assertEquals("You just bought the clover upgrade", text(shop, R.id.popup));
        // Index 1 is the buy sound, which the last purchase left playing.
        assertTrue(sounds.get(1).isPlaying());

        // A second, fresh activity must show all three buttons still disabled, so the sold-once
        // rule holds across screens and not just within one.
        ShopActivity again = open();
        for (int id : UPGRADES) {
            assertFalse(again.findViewById(id).isEnabled());
        }
    }

    @Test
    public void anEggCostsItsPriceAndTheSplashDamagesTheEgg() {
        // With 1010 coins, the egg purchase leaves 10. The splash then costs those 10, leaving 0
        // on the label.
        EggStats.coins = 1010;
        int eggs = EggStats.eggs;
        EggStats.eggLife = 5000;
        ShopActivity shop = open();
        shop.findViewById(R.id.eggButton).performClick();
        assertEquals(eggs + 1, EggStats.eggs);
        assertEquals(String.valueOf(eggs + 1), text(shop, R.id.row_eggs_label));
        assertEquals(10, EggStats.coins);
        shop.findViewById(R.id.splashButton).performClick();
        // The splash takes 200 off the life, 5000 to 4800, and the new value must also be written
        // to the store.
        assertEquals(4800, EggStats.eggLife);
        assertEquals(4800, store.getInt("eggLife", 0));
        assertEquals("0", text(shop, R.id.row_coins_label));
    }

    @Test
    public void tooFewCoinsPlaysTheErrorSoundAndChangesNothing() {
        // With 5 coins, none of the three clicks below can be paid for, so every total must stay
        // as set.
        EggStats.coins = 5;
        EggStats.eggLife = 5000;
        int eggs = EggStats.eggs;
        ShopActivity shop = open();
        for (int id : new int[] {R.id.laserButton, R.id.eggButton, R.id.splashButton}) {
            shop.findViewById(id).performClick();
        }
        assertEquals(5, EggStats.coins);
        assertEquals(eggs, EggStats.eggs);
        assertEquals(5000, EggStats.eggLife);
        assertTrue(shop.findViewById(R.id.laserButton).isEnabled());
        assertFalse(store.getBoolean("laserStatus", false));
        // Only the error sound should be playing; the buy sound at index 1 must stay silent.
        assertTrue(sounds.get(0).isPlaying());
        assertFalse(sounds.get(1).isPlaying());

        // The back button finishes the shop. Destroying it must release each captured player into
        // the END state.
        shop.findViewById(R.id.back).performClick();
        assertTrue(shop.isFinishing());
        screen.destroy();
        for (MediaPlayer sound : sounds) {
            assertEquals(ShadowMediaPlayer.State.END, shadowOf(sound).getState());
        }
    }
}
