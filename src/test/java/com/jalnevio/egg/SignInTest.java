package com.jalnevio.egg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import app.adapter.EggStats;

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

    @Test
    public void launcherShowsTheSignInScreenAndAsksForSignIn() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotNull(main.findViewById(R.id.google_button));
        assertEquals(View.VISIBLE, main.findViewById(R.id.loader).getVisibility());
        assertEquals("com.google.android.gms.auth.GOOGLE_SIGN_IN",
                shadowOf(main).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void newAccountOpensTheEggScreen() {
        MainActivity main = Host.signIn("ann@example.com", "token-ann");
        assertEquals("Connected", ((TextView) main.findViewById(R.id.connexion)).getText().toString());
        assertEquals(EggActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertNotNull(EggStats.secureToken);
    }
}
