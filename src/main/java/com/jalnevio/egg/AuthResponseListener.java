package com.jalnevio.egg;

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
public final class AuthResponseListener<T> implements Response.Listener {

    public final MainActivity host;


    @Override
    public void onResponse(Object o) {

        JSONObject response = (JSONObject) o;

        try {
            int statusCode = Integer.parseInt(response.getJSONObject("result").get("status").toString());
            Log.d("EggApp", "Status code : " + statusCode);

            MainActivity.dismissLoader(host);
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

                int sEggs;
                sEggs = Integer.parseInt(response.getJSONObject("result").get("eggs").toString());
                int localEggs;
                localEggs = host.getSharedPreferences("store", 0).getInt("eggsAmount", 0);

                if (sEggs > localEggs)
                    EggStats.eggs = sEggs;
                else
                    EggStats.eggs = localEggs;
                EggStats.addEggs(0, host.getSharedPreferences("store", 0), null, host);

                // Get coins
                sEggs = host.getSharedPreferences("store", 0).getInt("coinsAmount", 0);
                localEggs = Integer.parseInt(response.getJSONObject("result").get("coins").toString());
                if (localEggs > sEggs)
                    EggStats.coins = localEggs;
                else
                    EggStats.coins = sEggs;
                EggStats.addCoins(0, host.getSharedPreferences("store", 0), null, host);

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
