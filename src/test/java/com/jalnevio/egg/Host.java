package com.jalnevio.egg;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.adapter.EggStats;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import gameserver.GameServer;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * What Android, Google sign-in and the network do around the app, for the tests and the start
 * command: the game server stand-in, the sounds' media info, the sign-in answer, and a wait that
 * runs the main looper while the app's requests are answered on other threads.
 */
final class Host {
    static GameServer server;

    /** A fresh process: the server stand-in up, the app's statics as a new process has them. */
    static void start() throws Exception {
        // Statics outlive a test in the same JVM, so start resets them to a new process's values.
        EggStats.canShowAd = true;
        EggStats.userId = null;
        EggStats.secureToken = null;
        EggStats.eggsMultiplier = 1;
        EggStats.coinsMultiplier = 1;
        // Each sound reports a 100 ms duration and no prepare delay, so no media file is read.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        server = GameServer.start();
    }

    static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Idling before each check runs posted work, even when the condition already holds.
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("the app did not get there in 10 s");
            }
            try {
                // The pause lets server threads answer before the next idle.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Another client of the game server: GETs when body is null, else POSTs the JSON body. */
    static String http(String url, String body) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            if (body != null) {
                connection.setDoOutput(true);
                connection.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
            }
            // A non-200 status returns a marker string instead of throwing, so callers can compare
            // it.
            if (connection.getResponseCode() != 200) {
                return "HTTP " + connection.getResponseCode();
            }
            return new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Opens the sign-in screen and answers its sign-in request; a null email cancels it. */
    static MainActivity signIn(String email, String idToken) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        answer(main, email, idToken);
        return main;
    }

    static void answer(MainActivity main, String email, String idToken) {
        ShadowActivity shadow = shadowOf(main);
        Intent request = shadow.getNextStartedActivityForResult().intent;
        // Also takes the request off the plain started queue, so eggScreen gets the screen started
        // after sign-in.
        shadow.getNextStartedActivity();
        Intent result = email == null ? null : new Intent().putExtra(
                c.c.b.a.b.a.d.d.i.EXTRA_ACCOUNT, new GoogleSignInAccount(email, idToken));
        // A null email answers as canceled, with no data.
        shadow.receiveResult(request, email == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, result);
        TextView connexion = main.findViewById(R.id.connexion);
        // Any text ends the wait, success or error, once the server's answer reaches the label.
        await(() -> connexion.getText().length() > 0);
    }

    /** Signs a player in and gives the egg screen's intent that the sign-in screen started. */
    static Intent eggScreen(String player) {
        return shadowOf(signIn(player + "@example.com", "token-" + player)).getNextStartedActivity();
    }

    /** The texts a person sees on a screen, one a line. */
    static String texts(View view) {
        // Views that aren't visible add nothing, and neither do their children.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Empty texts add no blank line.
            return text.length() == 0 ? "" : text + "\n";
        }
        StringBuilder texts = new StringBuilder();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts.append(texts(group.getChildAt(i)));
            }
        }
        return texts.toString();
    }
}
