/*
 * Robolectric tests of the sign-in screen, MainActivity, run against the server that Host starts
 * before each test and stops after. Host.answer feeds an account and token to an activity already
 * set up, and Host.signIn builds one and answers it in a single step. The tests check the
 * connexion label, the loader's visibility, which activity is started next, the account record
 * returned by Host.http from auth.php, and the error codes E1 to E4 that each failure shows.
 */
package com.jalnevio.egg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import app.adapter.EggStats;

import c.c.b.a.a.h;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @Before
    public void startServer() throws Exception {
        Host.start();
    }

    @After
    public void stopServer() {
        Host.server.stop();
    }

    private static String connexion(MainActivity main) {
        return ((TextView) main.findViewById(R.id.connexion)).getText().toString();
    }

    private static String nextScreen(MainActivity main) {
        // getNextStartedActivity removes the intent it returns, so each started screen can be read
        // only once this way.
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void launcherShowsTheSignInScreenAndAsksForSignIn() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotNull(main.findViewById(R.id.google_button));
        assertEquals(View.VISIBLE, main.findViewById(R.id.loader).getVisibility());
        // Setting the screen up alone already asks for Google sign-in for a result.
        assertEquals("com.google.android.gms.auth.GOOGLE_SIGN_IN",
                shadowOf(main).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void newThenKnownAccountOpenTheEggScreenWithTheHigherTotals() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // On first sign-in for a new account, the server account takes the local 7 eggs.
        main.getSharedPreferences("store", 0).edit().putInt("eggsAmount", 7).putInt("coinsAmount", 0).commit();
        Host.answer(main, "ann@example.com", "token-ann");
        assertEquals("Connected", connexion(main));
        assertEquals(EggActivity.class.getName(), nextScreen(main));
        assertEquals(7, EggStats.eggs);
        assertEquals(View.GONE, main.findViewById(R.id.loader).getVisibility());
        String known = "{\"idToken\":\"token-ann\"}";
        // The server record is updated later than the screen change, so the test waits until it
        // shows 7 eggs.
        Host.await(() -> Host.http("https://game-server.example/auth.php", known).contains("\"eggs\":7"));

        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The second sign-in uses local totals of 2 eggs and 3 coins against the server's 7 and 0.
        // Each total keeps the higher value, giving 7 eggs and 3 coins.
        main.getSharedPreferences("store", 0).edit().putInt("eggsAmount", 2).putInt("coinsAmount", 3).commit();
        Host.answer(main, "ann@example.com", "token-ann");
        assertEquals(EggActivity.class.getName(), nextScreen(main));
        assertEquals(7, EggStats.eggs);
        assertEquals(3, EggStats.coins);
        assertEquals(3, new JSONObject(Host.http("https://game-server.example/auth.php", known))
                .getJSONObject("result").getInt("status"));
    }

    @Test
    public void refusedSignInShowsE1AndTheButtonSignsInAgain() {
        // An empty token ends in E1 and a sign-out, and starts no screen; the button then asks for
        // sign-in again.
        MainActivity main = Host.signIn("bob@example.com", "");
        assertEquals("Error please retry : E1", connexion(main));
        assertTrue(main.getSignInClient().signedOut);
        assertNull(shadowOf(main).getNextStartedActivity());
        main.findViewById(R.id.google_button).performClick();
        assertNotNull(shadowOf(main).getNextStartedActivityForResult());
    }

    @Test
    public void failuresShowTheirMessageAndSignOut() throws Exception {
        // A null account and token stand for a cancelled sign-in, which ends in E4.
        MainActivity cancelled = Host.signIn(null, null);
        assertEquals("Error please retry : E4", connexion(cancelled));
        assertTrue(cancelled.getSignInClient().signedOut);

        MainActivity unreadable = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A response carrying only a status of 3, with no account data, ends in E2. The label is
        // set later, hence the wait.
        new AuthResponseListener(unreadable).onResponse(new JSONObject("{\"result\":{\"status\":3}}"));
        Host.await(() -> connexion(unreadable).length() > 0);
        assertEquals("Error please retry : E2", connexion(unreadable));
        assertTrue(unreadable.getSignInClient().signedOut);

        // With the server stopped, the request fails, giving E3 and a hidden loader.
        Host.server.stop();
        MainActivity offline = Host.signIn("cy@example.com", "token-cy");
        assertEquals("Error please retry : E3", connexion(offline));
        assertTrue(offline.getSignInClient().signedOut);
        assertEquals(View.GONE, offline.findViewById(R.id.loader).getVisibility());
    }

    @Test
    public void loadedInterstitialIsShownAndItsCloseOpensTheEggScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        h ad = MainActivity.getInterstitialAd(main);
        assertNotNull(ad.a.request);
        // Marking the ad loaded makes the sign-in show it instead of opening the egg screen at
        // once.
        ad.a.loaded = true;
        Host.answer(main, "dee@example.com", "token-dee");
        assertTrue(ad.a.shown);
        assertNull(shadowOf(main).getNextStartedActivity());
        // Closing the ad through its listener is what starts the egg screen.
        // peekNextStartedActivity leaves the intent queued so nextScreen can still read it.
        ad.listener.a();
        Host.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(EggActivity.class.getName(), nextScreen(main));
    }
}
