/*
 * Tests the account screen against the game server that Host starts, with a player signed in
 * before each test. Other players are created by posting to the server directly. The screen's
 * requests are answered off the main thread, so each check waits through Host.await while the main
 * looper runs.
 */
package com.jalnevio.egg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import app.adapter.EggStats;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Before
    public void signIn() throws Exception {
        Host.start();
        Host.eggScreen("ranked");
    }

    @After
    public void stopServer() {
        Host.server.stop();
    }

    /** Another player, with its eggs on the server and its ranking display on. */
    private static void player(String idToken, int eggs) throws Exception {
        // auth.php returns a fresh id and token for this id token, and both go into the sync and
        // visibility posts.
        JSONObject player = new JSONObject(Host.http("https://game-server.example/auth.php",
                "{\"idToken\":\"" + idToken + "\"}")).getJSONObject("result");
        JSONObject sync = new JSONObject().put("touchType", "eggs").put("amount", eggs)
                .put("id", player.getString("id")).put("token", player.getString("token"));
        Host.http("https://api.example/sync.php", sync.toString());
        // The same body with status 1 added turns this player's ranking display on.
        Host.http("https://game-server.example/ranking_visibility.php", sync.put("status", 1).toString());
    }

    private static String ranking() {
        return Host.http("https://game-server.example/ranking_list.php", null);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void rankingComesFromTheServerBestFirst() throws Exception {
        player("token-low", 5);
        // The lower player is posted first, so the asserts show the list is ordered by eggs, not
        // by arrival.
        player("token-high", 9);
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class).setup().get();
        ListView list = account.findViewById(R.id.listView);
        Host.await(() -> list.getAdapter() != null);
        // Two rows only: the signed-in player never turned its display on, so it is not listed.
        assertEquals(2, list.getAdapter().getCount());
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("1", text(first, R.id.row_rank));
        assertEquals("9", text(first, R.id.row_quantity));
        assertEquals("5", text(list.getAdapter().getView(1, null, list), R.id.row_quantity));
    }

    @Test
    public void unreachableServerShowsAnErrorInsteadOfTheRanking() {
        Host.server.stop();
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class).setup().get();
        // With the server down the screen's request fails, and a toast appears instead of a list.
        Host.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Error please retry", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, account.findViewById(R.id.loader).getVisibility());
    }

    @Test
    public void displayChoiceIsStoredAndSentToTheRanking() {
        String me = "\"player" + EggStats.userId + "\"";
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class).setup().get();
        CheckBox display = account.findViewById(R.id.checkbox_ranking_display);
        display.performClick();
        assertEquals(true, account.getSharedPreferences("store", 0).getBoolean("displayRank", false));
        // The choice reaches the server in the background, so the ranking is polled until the
        // player appears, then until it is gone.
        Host.await(() -> ranking().contains(me));
        display.performClick();
        Host.await(() -> !ranking().contains(me));

        // A new screen shows the stored choice, which the second click saved as off.
        CheckBox reopened = Robolectric.buildActivity(AccountActivity.class).setup().get()
                .findViewById(R.id.checkbox_ranking_display);
        assertFalse(reopened.isChecked());
    }
}
