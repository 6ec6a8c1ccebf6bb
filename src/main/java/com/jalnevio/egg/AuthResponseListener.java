/*
 * Handles MainActivity's authentication reply. It reads result.status, hides the loader, and posts
 * an AuthResultRunnable with 1 for most statuses or 0 for statuses 3 and 4. For 3 or 4 it also
 * stores the id and token in EggStats and merges eggs and coins with the local counts, keeping the
 * larger of each. It then posts a ShowAdOrEggRunnable. A missing key or a non-numeric value
 * throws, and the catch posts ShowErrorRunnable instead.
 */
package com.jalnevio.egg;

import android.content.Context;
import android.util.Log;

import com.android.volley.Response;

import app.adapter.AuthResultRunnable;
import app.adapter.EggStats;
import app.adapter.ShowAdOrEggRunnable;
import app.adapter.ShowErrorRunnable;

import org.json.JSONObject;

/**
 * Handles the server's response to the authentication request on behalf of its host activity.
 */
public final class AuthResponseListener implements Response.Listener<JSONObject> {

    public final MainActivity host;


    @Override
    public void onResponse(JSONObject response) {

        try {
            // toString followed by parseInt accepts a status sent either as a number or as a
            // string, so both 3 and "3" give 3.
            int statusCode = Integer.parseInt(response.getJSONObject("result").get("status").toString());
            Log.d("EggApp", "Status code : " + statusCode);

            MainActivity.dismissLoader(host);
            // Only statuses 3 and 4 go on to load the account data; any other value posts the
            // result with 1 and stops.
            if (statusCode != 3 && statusCode != 4) {
                host.runOnUiThread(new AuthResultRunnable(1, this));
            } else {
                host.runOnUiThread(new AuthResultRunnable(0, this));

                // Get user id in the response
                String id = response.getJSONObject("result").get("id").toString();

                // Save user id
                EggStats.userId = id;

                // Get and save secure token
                EggStats.secureToken = response.getJSONObject("result").get("token").toString();

                int serverEggs = Integer.parseInt(response.getJSONObject("result").get("eggs").toString());
                int localEggs = host.getSharedPreferences("store", Context.MODE_PRIVATE).getInt("eggsAmount", 0);

                // The larger count wins. For example, server 40 and local 55 keep 55, so neither
                // side lowers the other.
                if (serverEggs > localEggs)
                    EggStats.eggs = serverEggs;
                else
                    EggStats.eggs = localEggs;
                EggStats.addEggs(0, host.getSharedPreferences("store", Context.MODE_PRIVATE), null, host);

                // Get coins
                int localCoins = host.getSharedPreferences("store", Context.MODE_PRIVATE).getInt("coinsAmount", 0);
                int serverCoins = Integer.parseInt(response.getJSONObject("result").get("coins").toString());
                // Coins follow the same rule, for example server 120 and local 90 give 120.
                if (serverCoins > localCoins)
                    EggStats.coins = serverCoins;
                else
                    EggStats.coins = localCoins;
                EggStats.addCoins(0, host.getSharedPreferences("store", Context.MODE_PRIVATE), null, host);

                host.runOnUiThread(new ShowAdOrEggRunnable(this));
            }
        } catch (Exception e) {
            host.runOnUiThread(new ShowErrorRunnable(this, e));
        }
    }

    public AuthResponseListener(MainActivity host) {
        this.host = host;
    }

}
