/*
 * Tests the egg screen for a signed-in player: taps, life regrowth, the laser, finishing an egg,
 * coins, the buttons and the rewarded ad. Each test seeds the shared store that the screen reads
 * on create, then checks EggStats statics, the store and the views. Every screen is built through
 * screen() so the after-hook can destroy it.
 */
package com.jalnevio.egg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import app.adapter.EggStats;
import app.adapter.HidePopupTask;

import c.c.b.a.a.u.b_2;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The egg screen's background timers post to the main looper until the screen is destroyed, so
 * the exact checks run right after create() and clicks, before the looper runs again, and each
 * test destroys its screens at the end.
 */
@RunWith(RobolectricTestRunner.class)
public class EggScreenTest {
    private Intent intent;
    private SharedPreferences store;
    /**
     * Every controller built in a test, kept so each screen can be destroyed afterwards.
     */
    private final List<ActivityController<EggActivity>> screens = new ArrayList<>();

    @Before
    public void signIn() throws Exception {
        Host.start();
        intent = Host.eggScreen("egg");
        store = RuntimeEnvironment.getApplication().getSharedPreferences("store", 0);
    }

    @After
    public void stopServer() {
        // Destroying stops each screen's timers, including screens that only ever ran onCreate.
        screens.forEach(ActivityController::destroy);
        Host.server.stop();
    }

    private ActivityController<EggActivity> screen() {
        ActivityController<EggActivity> screen = Robolectric.buildActivity(EggActivity.class, intent);
        screens.add(screen);
        return screen;
    }

    /**
     * Only onCreate runs, so no posted timer has touched the life when the test first reads it.
     */
    private EggActivity create() {
        return screen().create().get();
    }

    private static int frame(View egg) {
        // The resource id the egg's background was created from, which identifies the crack frame
        // shown.
        return shadowOf(egg.getBackground()).getCreatedFromResId();
    }

    @Test
    public void tapTakesTheMultiplierFromLifeAndShowsItsFrame() {
        // A stored 12600 plus 1 on create gives 12601; one tap at multiplier 1 brings it back to
        // 12600.
        store.edit().putInt("eggLife", 12600).putInt("eggType", 2).commit();
        EggActivity activity = create();
        Button egg = activity.findViewById(R.id.egg);
        assertEquals(12601, EggStats.eggLife);
        egg.performClick();
        assertEquals(12600, EggStats.eggLife);
        assertEquals("12600", egg.getText().toString());
        assertEquals(12600, store.getInt("eggLife", 0));
        assertEquals(R.drawable.ic_egg_cracked_blue_02, frame(egg));

        store.edit().putBoolean("potionStatus", true).putBoolean("cloverStatus", true).commit();
        egg = create().findViewById(R.id.egg);
        assertEquals(2, EggStats.coinsMultiplier);
        int life = EggStats.eggLife;
        egg.performClick();
        assertEquals(life - 5, EggStats.eggLife);
    }

    @Test
    public void lifeIsRestoredAndRegrowsUpTo25000WhileTheLaserDamagesIt() {
        store.edit().putInt("eggLife", 6000).putInt("eggType", 3).putInt("coinsAmount", 40)
                .putInt("eggsAmount", 6).putBoolean("laserStatus", true).commit();
        EggActivity activity = create();
        // With the laser on in the store, create applies one laser hit of 10 on top of the +1.
        assertEquals(6000 + 1 - 10, EggStats.eggLife);
        assertEquals(R.drawable.ic_egg_cracked_red_04, frame(activity.findViewById(R.id.egg)));
        assertEquals("40", ((TextView) activity.findViewById(R.id.coinsLabel)).getText().toString());
        assertEquals("6", ((TextView) activity.findViewById(R.id.eggsLabel)).getText().toString());

        // Life stays at 25000 on create, the cap at which regrowth stops.
        store.edit().putInt("eggLife", 25000).putBoolean("laserStatus", false).commit();
        create();
        assertEquals(25000, EggStats.eggLife);
        // Set far below the cap so that the 2.5 s wait must show regrowth.
        EggStats.eggLife = 100;
        long end = System.currentTimeMillis() + 2500;
        // The condition only watches the clock, so this just runs the main looper until the
        // deadline.
        Host.await(() -> System.currentTimeMillis() > end);
        assertTrue(EggStats.eggLife > 100);
    }

    @Test
    public void finishingAnEggStartsTheNextAndOpensTheWheel() {
        store.edit().putInt("nextEggType", 3).putBoolean("laserStatus", true)
                .putBoolean("potionStatus", true).putBoolean("cloverStatus", true).commit();
        EggActivity activity = create();
        // At life 3 one tap finishes the egg, with laser, potion and clover all on beforehand.
        EggStats.eggLife = 3;
        activity.findViewById(R.id.egg).performClick();
        assertEquals(25000, EggStats.eggLife);
        assertEquals(1, EggStats.eggsMultiplier);
        assertEquals(1, EggStats.coinsMultiplier);
        assertEquals(3, activity.getEggType());
        assertEquals(3, store.getInt("eggType", 0));
        assertFalse(store.getBoolean("laserStatus", true) || store.getBoolean("potionStatus", true)
                || store.getBoolean("cloverStatus", true));
        // getNextStartedActivity takes the first activity started since create, which must be the
        // wheel.
        Intent wheel = shadowOf(activity).getNextStartedActivity();
        assertEquals(WheelActivity.class.getName(), wheel.getComponent().getClassName());

        WheelActivity wheelActivity = Robolectric.buildActivity(WheelActivity.class, wheel).setup().get();
        assertNotNull(wheelActivity.findViewById(R.id.wheel));
        // Back finishes the wheel, unlike back on the egg screen, which stays open.
        wheelActivity.onBackPressed();
        assertTrue(wheelActivity.isFinishing());
    }

    @Test
    public void aTapPaysOneCoinNowAndThen() {
        EggActivity activity = create();
        EggStats.eggLife = 25000;
        int coins = EggStats.coins;
        View confetti = activity.findViewById(R.id.confetti);
        // Taps until the coin count moves, at most 500 times; from 25000 life the egg cannot
        // finish within 500 taps, and the asserts then expect exactly one more coin.
        for (int tap = 0; tap < 500 && EggStats.coins == coins; tap++) {
            activity.findViewById(R.id.egg).performClick();
        }
        assertEquals(coins + 1, EggStats.coins);
        assertEquals(View.VISIBLE, confetti.getVisibility());
        assertEquals(String.valueOf(coins + 1), ((TextView) activity.findViewById(R.id.coinsLabel)).getText().toString());
    }

    @Test
    public void buttonsOpenTheirScreensAndBackStays() {
        // Fully set up, not just created, so the buttons and the banner are live.
        EggActivity activity = screen().setup().get();
        int[] buttons = {R.id.gift, R.id.market, R.id.bPlayerAccount};
        Class<?>[] screens = {PrizeActivity.class, ShopActivity.class, AccountActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            // Each click must start its screen; taking the intent clears it before the next
            // button's check.
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertNotNull(((AdView) activity.findViewById(R.id.bottomBanner)).request);
    }

    @Test
    public void closedOrRecreatedScreenStopsRegrowthAndLaser() {
        long start = System.currentTimeMillis();
        ActivityController<EggActivity> screen = Robolectric.buildActivity(EggActivity.class, intent).setup();
        // Recreate then destroy, so neither the first instance nor its replacement may leave a
        // timer running.
        screen.recreate();
        screen.destroy();
        EggStats.eggLife = 100;
        Host.await(() -> System.currentTimeMillis() > start + 2500);
        assertEquals(100, EggStats.eggLife);
        // Above 25000 nothing regrows, so only a laser could change the life.
        store.edit().putBoolean("laserStatus", true).commit();
        EggStats.eggLife = 30000;
        Host.await(() -> System.currentTimeMillis() > start + 4500);
        assertEquals(30000, EggStats.eggLife);
    }

    @Test
    public void rewardedAdIsShownOnlyWhenLoadedAndPaysItsRewardInCoins() {
        EggActivity activity = create();
        View reward = activity.findViewById(R.id.adReward);
        b_2 ad = activity.rewardedAd;
        // A click before the ad is marked loaded must not show it.
        reward.performClick();
        assertFalse(ad.a.shown);
        ad.a.loaded = true;
        ad.a.reward = 20;
        int coins = EggStats.coins;
        reward.performClick();
        assertTrue(ad.a.shown);
        assertEquals(coins + 20, EggStats.coins);
        // After showing, the screen holds a new rewarded ad that already has a request set.
        assertNotSame(ad, activity.rewardedAd);
        assertNotNull(activity.rewardedAd.a.request);
    }

    @Test
    public void popupTaskHidesThePopupOnTheUiThread() throws Exception {
        EggActivity activity = create();
        TextView popup = activity.findViewById(R.id.popup);
        popup.setVisibility(View.VISIBLE);
        // The task runs on a plain thread, so its change to the popup only lands once the main
        // looper runs.
        Thread timer = new Thread(new HidePopupTask(new EggActivity.PopupTextSetter(activity, popup)));
        timer.start();
        timer.join();
        // The popup is still visible right after the thread ends: the hide waits on the main
        // looper, which Host.await runs next.
        assertEquals(View.VISIBLE, popup.getVisibility());
        Host.await(() -> popup.getVisibility() == View.GONE);
    }
}
