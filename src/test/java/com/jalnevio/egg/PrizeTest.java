/*
 * Tests the prize screen against the game server for a player signed in with 7 eggs. The mug, row
 * 1, is the only one of the three prizes this player can buy. The tests cover the buy buttons, an
 * order that takes 5 eggs and empties the mug's stock, a slow order that must be sent once, a
 * stopped server and a refused order. Server stock is read back with Host.http.
 */
package com.jalnevio.egg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import app.adapter.EggStats;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrizeTest {
    /**
     * Row index of the mug, both in the screen's list and in the server's prize array.
     */
    private static final int MUG = 1;

    @Before
    public void signIn() throws Exception {
        Host.start();
        // Stored before the egg screen is reached, so every test starts with 7 eggs.
        RuntimeEnvironment.getApplication().getSharedPreferences("store", 0).edit().putInt("eggsAmount", 7).commit();
        Host.eggScreen("winner");
    }

    @After
    public void stopServer() {
        Host.server.stop();
    }

    private static PrizeActivity open() {
        PrizeActivity prizes = Robolectric.buildActivity(PrizeActivity.class).setup().get();
        ListView list = prizes.findViewById(R.id.listView);
        // The adapter appears once the server's prize list has been loaded.
        Host.await(() -> list.getAdapter() != null);
        return prizes;
    }

    private static View row(PrizeActivity prizes, int position) {
        ListView list = prizes.findViewById(R.id.listView);
        return list.getAdapter().getView(position, null, list);
    }

    private static int mugsInStock() throws Exception {
        return new JSONArray(Host.http("https://game-server.example/index.php", null)).getJSONObject(MUG).getInt("quantity");
    }

    @Test
    public void listComesFromTheServerAndBuyButtonsFollowEggsAndStock() {
        PrizeActivity prizes = open();
        assertEquals(3, ((ListView) prizes.findViewById(R.id.listView)).getAdapter().getCount());
        assertEquals("7", ((TextView) prizes.findViewById(R.id.row_eggs_label)).getText().toString());
        assertEquals("Mug", ((TextView) row(prizes, MUG).findViewById(R.id.row_name)).getText().toString());
        // With 7 eggs only the mug is buyable; the other two are held back by their price or
        // stock.
        boolean[] buyable = {false, true, false};
        for (int i = 0; i < buyable.length; i++) {
            assertEquals(buyable[i], row(prizes, i).findViewById(R.id.row_button_buy).isEnabled());
        }
    }

    @Test
    public void buyingOrdersThePrizeAndTakesItsPriceInEggs() throws Exception {
        PrizeActivity prizes = open();
        row(prizes, MUG).findViewById(R.id.row_button_buy).performClick();
        TextView message = prizes.findViewById(R.id.messageLabel);
        Host.await(() -> message.getVisibility() == View.VISIBLE);
        assertTrue(message.getText().toString().startsWith("Success"));
        // 7 eggs less the mug's price of 5 leaves 2, and its stock of 1 on the server drops to 0.
        assertEquals(7 - 5, EggStats.eggs);
        assertEquals(0, mugsInStock());
        prizes.findViewById(R.id.messageButton).performClick();
        assertTrue(prizes.isFinishing());
    }

    @Test
    public void slowOrderIsSentOnceAndBringsTheListBack() throws Exception {
        PrizeActivity prizes = open();
        AtomicInteger orders = new AtomicInteger();
        // A local server on a free port that counts orders and holds each one for 3 s, then closes
        // it without an answer.
        HttpServer slow = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        slow.setExecutor(Executors.newCachedThreadPool());
        slow.createContext("/order.php", exchange -> {
            orders.incrementAndGet();
            try {
                Thread.sleep(3000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            exchange.close();
        });
        slow.start();
        String gameServer = System.getProperty("game.server");
        // Points the app's game server at the slow one for this order; the finally block restores
        // the old address.
        System.setProperty("game.server", "127.0.0.1:" + slow.getAddress().getPort());
        try {
            row(prizes, MUG).findViewById(R.id.row_button_buy).performClick();
            View list = prizes.findViewById(R.id.listView);
            // The list returns once the order ends without an answer.
            Host.await(() -> list.getVisibility() == View.VISIBLE);
        } finally {
            System.setProperty("game.server", gameServer);
            slow.stop(0);
        }
        // One request, so the order was not sent twice, and no eggs were taken.
        assertEquals(1, orders.get());
        assertEquals(7, EggStats.eggs);
    }

    @Test
    public void unreachableServerShowsAnErrorInsteadOfTheList() {
        Host.server.stop();
        PrizeActivity prizes = Robolectric.buildActivity(PrizeActivity.class).setup().get();
        TextView message = prizes.findViewById(R.id.messageLabel);
        Host.await(() -> message.getVisibility() == View.VISIBLE);
        assertEquals("Error please retry", message.getText().toString());
        assertEquals(View.GONE, prizes.findViewById(R.id.loader).getVisibility());
        prizes.findViewById(R.id.messageButton).performClick();
        assertTrue(prizes.isFinishing());
    }

    @Test
    public void refusedOrderBringsTheListBackUnchanged() throws Exception {
        PrizeActivity prizes = open();
        // A token the server does not accept, so the order is refused.
        EggStats.secureToken = "stale";
        row(prizes, MUG).findViewById(R.id.row_button_buy).performClick();
        View list = prizes.findViewById(R.id.listView);
        // The list hides as soon as the order is sent, before any answer.
        assertEquals(View.GONE, list.getVisibility());
        Host.await(() -> list.getVisibility() == View.VISIBLE);
        assertEquals(7, EggStats.eggs);
        assertEquals(1, mugsInStock());
        // A refusal brings back the list with no message, while success and errors both show one.
        assertFalse(prizes.findViewById(R.id.messageLabel).getVisibility() == View.VISIBLE);
    }
}
