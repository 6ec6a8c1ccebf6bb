/*
 * Runs the account screen. It shows a full-screen layout with a checkbox that decides whether the
 * user appears in the ranking, and a ranking list fetched from the game server. onCreate restores
 * the checkbox from the "store" preferences, wires its click handler to save the choice and post
 * it through sendRankingVisibility, then starts a RankingLoader. The loader reads the ranking text
 * off the main thread, and its post-execute step fills rankings and binds it to the ListView
 * through a RankingAdapter. The visibility post sends the id and token held in EggStats, so it
 * relies on an earlier sign-in having set them.
 */
package com.jalnevio.egg;

import android.app.ActionBar;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;

import app.adapter.EggStats;
import app.adapter.RankingAdapter;
import app.adapter.RequestQueueHolder;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AccountActivity extends AppCompatActivity {

    /**
     * One map per ranked player with the keys "name" and "eggs". RankingLoader only appends to it
     * and nothing clears it, and the adapter is built over this same list.
     */
    public ArrayList<HashMap<String, String>> rankings = new ArrayList<>();
    public final ArrayList<HashMap<String, String>> getRankings() { return rankings;}


    /**
     * Posts a JSON body with status (1 or 0, as the checkbox handler passes) plus EggStats.userId
     * and the token. Both the reply and any error are discarded, so the saved preference stays as
     * set even if this call fails.
     */
    public final void sendRankingVisibility(int status) {
        Request request = new JsonObjectRequest(Request.Method.POST,
                "https://game-server.example/ranking_visibility.php",
                new JSONObject(MapsKt.mapOf(new Pair[]{new Pair("status", status), new Pair("id", EggStats.userId), new Pair("token", EggStats.secureToken)})),
                EmptyResponseListener.instance,
                IgnoreErrorListener.instance);
        // Initial timeout of 2500 ms with up to 3 retries, so at most four attempts in all.
        request.setRetryPolicy(new DefaultRetryPolicy(2500, 3, 1.0F));
        RequestQueueHolder.Companion
                .getInstance(this)
                .enqueue(request);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        Intrinsics.checkNotNullExpressionValue(window, "window");
        View rootView = window.getDecorView();
        Intrinsics.checkNotNullExpressionValue(rootView, "window.decorView");
        rootView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        ActionBar bar = this.getActionBar();
        if (bar != null) {
            bar.hide();
        }
        this.setContentView(R.layout.activity_account);
        final CheckBox rankingCheckBox = this.findViewById(R.id.checkbox_ranking_display);
        Intrinsics.checkNotNullExpressionValue(rankingCheckBox, "cDisplayRank");
        // Starts from the saved "displayRank" flag, which defaults to unchecked when nothing has
        // been saved yet.
        rankingCheckBox.setChecked(this.getSharedPreferences("store", Context.MODE_PRIVATE).getBoolean("displayRank", false));
        // Stores the choice locally and tells the server whether to show the user in the ranking
        rankingCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Log.d("EggApp", String.valueOf(rankingCheckBox.isChecked()));
                SharedPreferences.Editor editor = AccountActivity.this.getSharedPreferences("store", Context.MODE_PRIVATE).edit();
                // apply() updates the in-memory preferences at once and writes them to disk in the
                // background.
                editor.putBoolean("displayRank", rankingCheckBox.isChecked()).apply();
                // By the time the listener runs, the click has already toggled isChecked, so the
                // saved flag and the server status both reflect the new state.
                if (rankingCheckBox.isChecked()) {
                    AccountActivity.this.sendRankingVisibility(1);
                } else {
                    AccountActivity.this.sendRankingVisibility(0);
                }
            }
        });
        // The empty argument array is fine because doInBackground ignores its arguments. Each
        // onCreate starts a fresh load into this activity's own list.
        new RankingLoader().execute(new String[0]);
    }


    /**
     * Fetches the ranking in three steps. onPreExecute shows the loader on the main thread,
     * doInBackground reads the whole response body as UTF-8 text, and onPostExecute hides the
     * loader and turns the text into rows.
     */
    public final class RankingLoader extends AsyncTask<String, Void, String> {

        @Override
        public String doInBackground(String... args) {
            try {
                URL url = new URL("https://game-server.example/ranking_list.php");
                // Kotlin's URL.readBytes loads the entire body into memory before it is decoded.
                // Any network or I/O failure lands in the catch below.
                return new String(TextStreamsKt.readBytes(url), Charsets.UTF_8);
            } catch (Throwable e) {
                // No ranking could be read; onPostExecute shows an error instead.
                return null;
            }
        }
        @Override
        public void onPostExecute(String response) {
            try {
                super.onPostExecute(response);
                ProgressBar loader = AccountActivity.this.findViewById(R.id.loader);
                Intrinsics.checkNotNullExpressionValue(loader, "findViewById<ProgressBar>(R.id.loader)");
                loader.setVisibility(View.GONE);
                Log.d("EggApp", String.valueOf(response));
                // A null here means the background read failed. The list stays empty and only a
                // toast is shown.
                if (response == null) {
                    Toast.makeText(AccountActivity.this, "Error please retry", Toast.LENGTH_LONG).show();
                    return;
                }
                // Expects a JSON array of objects that each carry "name" and "quantity". A
                // malformed body or a missing key throws JSONException, which the outer catch
                // rethrows.
                JSONArray jsonArray = new JSONArray(response);
                int length = jsonArray.length();

                for(int i = 0; i < length; ++i) {
                    JSONObject item = jsonArray.getJSONObject(i);
                    HashMap<String, String> entry = new HashMap<>();
                    String value = item.getString("name");
                    Intrinsics.checkNotNullExpressionValue(value, "item.getString(\"name\")");
                    entry.put("name", value);
                    value = item.getString("quantity");
                    Intrinsics.checkNotNullExpressionValue(value, "item.getString(\"quantity\")");
                    // The server's "quantity" is stored under the key "eggs", so
                    // {"name":"A","quantity":"12"} becomes the row {name=A, eggs=12}.
                    entry.put("eggs", value);

                    getRankings().add(entry);
                }

                ListView listView = AccountActivity.this.findViewById(R.id.listView);
                Intrinsics.checkNotNullExpressionValue(listView, "findViewById<ListView>(R.id.listView)");
                // The adapter is set once, after every row has been added.
                listView.setAdapter(new RankingAdapter(AccountActivity.this, getRankings()));
            } catch (Throwable e) {
                // The exception is rethrown unchanged, so a parse failure propagates out of this
                // main-thread callback instead of being swallowed.
                throw sneakyThrow(e);
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            ProgressBar loader = AccountActivity.this.findViewById(R.id.loader);
            Intrinsics.checkNotNullExpressionValue(loader, "findViewById<ProgressBar>(R.id.loader)");
            // Shown before the background read starts; onPostExecute hides it on both the success
            // path and the null path.
            loader.setVisibility(View.VISIBLE);
        }

        // Rethrows any throwable unchanged, checked or not
        @SuppressWarnings("unchecked")
        private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // The unchecked cast to T lets a checked throwable escape without a throws clause at
            // the call site. The method never returns; the RuntimeException return type only lets
            // callers write "throw sneakyThrow(e)".
            throw (T) thrown;
        }
    }

} // class end
