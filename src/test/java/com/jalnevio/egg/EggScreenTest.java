package com.jalnevio.egg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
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

import com.google.android.gms.ads.AdView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The egg screen's background timers go on after a test (they post to the main looper), so the
 * exact checks run right after create() and clicks, before the looper runs again.
 */
@RunWith(RobolectricTestRunner.class)
public class EggScreenTest {
    private Intent intent;
    private SharedPreferences store;

    @Before
    public void signIn() throws Exception {
        Host.start();
        intent = Host.eggScreen("egg");
        store = RuntimeEnvironment.getApplication().getSharedPreferences("store", 0);
    }

    @After
    public void stopServer() {
        Host.server.stop();
    }

    private EggActivity create() {
        return Robolectric.buildActivity(EggActivity.class, intent).create().get();
    }

    private static int frame(View egg) {
        return shadowOf(egg.getBackground()).getCreatedFromResId();
    }

    @Test
    public void tapTakesTheMultiplierFromLifeAndShowsItsFrame() {
        store.edit().putInt("eggLife", 12600).putInt("eggType", 2).commit();
        EggActivity activity = create();
        Button egg = activity.findViewById(R.id.egg);
        assertEquals(12601, EggStats.timeoutMs);
        egg.performClick();
        assertEquals(12600, EggStats.timeoutMs);
        assertEquals("12600", egg.getText().toString());
        assertEquals(12600, store.getInt("eggLife", 0));
        assertEquals(R.drawable.ic_egg_cracked_blue_02, frame(egg));

        store.edit().putBoolean("potionStatus", true).putBoolean("cloverStatus", true).commit();
        egg = create().findViewById(R.id.egg);
        assertEquals(2, EggStats.coinsMultiplier);
        int life = EggStats.timeoutMs;
        egg.performClick();
        assertEquals(life - 5, EggStats.timeoutMs);
    }

    @Test
    public void lifeIsRestoredAndRegrowsUpTo25000WhileTheLaserDamagesIt() {
        store.edit().putInt("eggLife", 6000).putInt("eggType", 3).putInt("coinsAmount", 40)
                .putInt("eggsAmount", 6).putBoolean("laserStatus", true).commit();
        EggActivity activity = create();
        assertEquals(6000 + 1 - 10, EggStats.timeoutMs);
        assertEquals(R.drawable.ic_egg_cracked_red_04, frame(activity.findViewById(R.id.egg)));
        assertEquals("40", ((TextView) activity.findViewById(R.id.coinsLabel)).getText().toString());
        assertEquals("6", ((TextView) activity.findViewById(R.id.eggsLabel)).getText().toString());

        store.edit().putInt("eggLife", 25000).putBoolean("laserStatus", false).commit();
        create();
        assertEquals(25000, EggStats.timeoutMs);
        EggStats.timeoutMs = 100;
        long end = System.currentTimeMillis() + 2500;
        Host.await(() -> System.currentTimeMillis() > end);
        assertTrue(EggStats.timeoutMs > 100);
    }

    @Test
    public void finishingAnEggStartsTheNextAndOpensTheWheel() {
        store.edit().putInt("nextEggType", 3).putBoolean("laserStatus", true)
                .putBoolean("potionStatus", true).putBoolean("cloverStatus", true).commit();
        EggActivity activity = create();
        EggStats.timeoutMs = 3;
        activity.findViewById(R.id.egg).performClick();
        assertEquals(25000, EggStats.timeoutMs);
        assertEquals(1, EggStats.eggsMultiplier);
        assertEquals(1, EggStats.coinsMultiplier);
        assertEquals(3, activity.getEggType());
        assertEquals(3, store.getInt("eggType", 0));
        assertFalse(store.getBoolean("laserStatus", true) || store.getBoolean("potionStatus", true)
                || store.getBoolean("cloverStatus", true));
        Intent wheel = shadowOf(activity).getNextStartedActivity();
        assertEquals(WheelActivity.class.getName(), wheel.getComponent().getClassName());

        WheelActivity wheelActivity = Robolectric.buildActivity(WheelActivity.class, wheel).setup().get();
        assertNotNull(wheelActivity.findViewById(R.id.wheel));
        wheelActivity.onBackPressed();
        assertTrue(wheelActivity.isFinishing());
    }

    @Test
    public void aTapPaysOneCoinNowAndThen() {
        EggActivity activity = create();
        EggStats.timeoutMs = 25000;
        int coins = EggStats.coins;
        View confetti = activity.findViewById(R.id.confetti);
        for (int tap = 0; tap < 500 && EggStats.coins == coins; tap++) {
            activity.findViewById(R.id.egg).performClick();
        }
        assertEquals(coins + 1, EggStats.coins);
        assertEquals(View.VISIBLE, confetti.getVisibility());
        assertEquals(String.valueOf(coins + 1), ((TextView) activity.findViewById(R.id.coinsLabel)).getText().toString());
    }

    @Test
    public void buttonsOpenTheirScreensAndBackStays() {
        EggActivity activity = Robolectric.buildActivity(EggActivity.class, intent).setup().get();
        int[] buttons = {R.id.gift, R.id.market, R.id.bPlayerAccount};
        Class<?>[] screens = {PrizeActivity.class, ShopActivity.class, AccountActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertNotNull(((AdView) activity.findViewById(R.id.bottomBanner)).request);
    }

    @Test
    public void rewardedAdIsShownOnlyWhenLoaded() {
        EggActivity activity = create();
        View reward = activity.findViewById(R.id.adReward);
        reward.performClick();
        assertFalse(activity.rewardedAd.a.shown);
        activity.rewardedAd.a.loaded = true;
        reward.performClick();
        assertTrue(activity.rewardedAd.a.shown);
    }

    @Test
    public void popupTaskHidesThePopupOnTheUiThread() throws Exception {
        EggActivity activity = create();
        TextView popup = activity.findViewById(R.id.popup);
        popup.setVisibility(View.VISIBLE);
        Thread timer = new Thread(new HidePopupTask(new EggActivity.PopupTextSetter(activity, popup)));
        timer.start();
        timer.join();
        assertEquals(View.VISIBLE, popup.getVisibility());
        Host.await(() -> popup.getVisibility() == View.GONE);
    }
}
