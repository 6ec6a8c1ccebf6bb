package com.jalnevio.egg;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start command (see README): starts the game server stand-in, launches the manifest's
 * launcher activity, answers its sign-in with the account given as -Daccount, and prints the
 * visible texts of each screen it reaches.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Host.start();
        // Falls back to a fixed account when -Daccount is not given.
        String account = System.getProperty("account", "player@example.com");
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        System.out.println("Signing in as " + account);
        Activity screen = show(launch);
        Host.answer((MainActivity) screen, account, "token-" + account);
        print(screen);
        // Only the first screen started after sign-in is shown. On a failed sign-in none is
        // started, and only the sign-in screen is printed.
        Intent next = shadowOf(screen).getNextStartedActivity();
        if (next != null) {
            print(show(next));
        }
        Host.server.stop();
    }

    private static Activity show(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // The intent is passed to the builder so its extras reach the started screen.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void print(Activity screen) {
        System.out.println("== " + screen.getClass().getSimpleName() + "\n"
                + Host.texts(screen.getWindow().getDecorView()));
    }
}
