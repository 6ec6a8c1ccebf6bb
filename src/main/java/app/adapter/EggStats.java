/*
 * Keeps the game's process-wide state in static fields: egg and coin counts, user credentials,
 * multipliers and the music player. addEggs and addCoins change a count, save it to
 * SharedPreferences, post the new total to the server through the shared RequestQueueHolder, then
 * refresh an optional label. userId and secureToken must be set before either add method is
 * called, or syncStats throws.
 */
package app.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class EggStats {
    public static int eggs;
    public static int coins;
    public static String userId;
    /**
     * Both multipliers start at 1 and are not applied by the add methods here.
     */
    public static int coinsMultiplier = 1;
    public static int eggsMultiplier = 1;
    public static String secureToken;

    public static int eggLife = 25000;
    /**
     * ShowLoaderTask sets this to false when it shows the loading spinner.
     */
    public static boolean canShowAd = true;


    /**
     * The null checks throw before any request is built, so a missing credential sends nothing.
     */
    public static final void syncStats(Context context, String type, int amount) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        }
        if (type == null) {
            Intrinsics.checkNotNullParameter(type, "type");
            throw null;
        }
        if (userId == null) {
            Intrinsics.throwUninitializedPropertyAccessException("user_id");
            throw null;
        }
        if (secureToken == null) {
            Intrinsics.throwUninitializedPropertyAccessException("secure_token");
            throw null;
        }

        // The amount sent is the caller's value; both add methods pass the new running total, not
        // the delta, so with 10 eggs addEggs(5) sends amount 15.
        JSONObject postData = new JSONObject(MapsKt.mapOf(new Pair[]{new Pair<String, String>("touchType", type), new Pair<String, Integer>("amount", amount), new Pair<String, String>("id", userId), new Pair<String, String>("token", secureToken)}));
        RequestQueueHolder queueHolder = RequestQueueHolder.Companion.getInstance(context);
        // Both listeners ignore their results, so sync failures are never reported.
        Request request = new JsonObjectRequest(Request.Method.POST, "https://api.example/sync.php", postData, SyncSuccessListener.INSTANCE, SyncErrorListener.INSTANCE);

        // Volley doubles the timeout on each retry with a backoff multiplier of 1, so the attempts
        // wait 2500, 5000, 10000 and 20000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(2500, 3, 1.0F));
        queueHolder.enqueue(request);
    }

    public static final void addEggs(int amount, SharedPreferences store, TextView lEggs, Context context) {
        if (store == null) {
            Intrinsics.checkNotNullParameter(store, "store");
            throw null;
        }
        if (context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        }
        // There is no range check; a negative amount lowers the count.
        eggs += amount;
        // The save comes before syncStats, so if syncStats throws on missing credentials the new
        // count is already stored but the label is not updated.
        store.edit().putInt("eggsAmount", eggs).apply();
        syncStats(context, "eggs", eggs);
        // A null label is allowed; then only the store and the server are updated.
        if (lEggs != null) {
            lEggs.setText(String.valueOf(eggs));
        }

    }

    /**
     * Same steps as addEggs, using the "coinsAmount" key and the "coins" type.
     */
    public static final void addCoins(int amount, SharedPreferences store, TextView lCoins, Context context) {
        if (store == null) {
            Intrinsics.checkNotNullParameter(store, "store");
            throw null;
        }
        if (context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        }
        coins += amount;
        store.edit().putInt("coinsAmount", coins).apply();
        syncStats(context, "coins", coins);
        if (lCoins != null) {
            lCoins.setText(String.valueOf(coins));
        }

    }

    public static MediaPlayer musicPlayer;

    /**
     * Throws when the player was never assigned, rather than returning null.
     */
    public static MediaPlayer getMusicPlayer() {
        if (musicPlayer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("musicPlayer");
            throw null;
        } else {
            return musicPlayer;
        }
    }

    public static final class SyncErrorListener implements Response.ErrorListener {
        public static final SyncErrorListener INSTANCE = new SyncErrorListener();

        SyncErrorListener() {
        }

        @Override
        public final void onErrorResponse(VolleyError it) {
        }
    }

    public static final class SyncSuccessListener<T> implements Response.Listener<JSONObject> {
        /**
         * The listener keeps no state, so this one instance serves every sync request.
         */
        public static final SyncSuccessListener INSTANCE = new SyncSuccessListener();

        SyncSuccessListener() {

        }

        @Override
        public void onResponse(JSONObject it) {
        }
    }

}
