/*
 * Shows the prize shop. onCreate sets the layout, starts a PrizeLoader, shows the egg count
 * through EggStats.addEggs with a label and the "store" preferences, and makes the loader visible.
 * PrizeLoader reads the prize list as text in the background. On the main thread it then hides the
 * loader, wires the message button to PrizeCloseClickListener, and either shows an error or fills
 * prizes and binds a ShopAdapter to the ListView. The adapter receives the list plus the loader,
 * message label, message button and preferences, so it works on the same views the loader has just
 * updated.
 */
package com.jalnevio.egg;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.adapter.EggStats;
import app.adapter.PrizeCloseClickListener;
import app.adapter.ShopAdapter;

import kotlin.io.TextStreamsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PrizeActivity extends AppCompatActivity {

    /**
     * One map per prize with the keys name, quantity, price and description, all held as strings.
     * PrizeLoader appends to it and nothing clears it.
     */
    public ArrayList<HashMap<String, String>> prizes = new ArrayList<HashMap<String, String>>();
    public final ArrayList<HashMap<String, String>> getPrizes() { return prizes;}


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_prize);
        TextView eggsLabel = this.findViewById(R.id.row_eggs_label);

        // onPostExecute is posted to the main thread, so it runs only after onCreate returns.
        // Setting the loader visible below therefore cannot override the hide done there.
        new PrizeLoader().execute(new String[0]);
        SharedPreferences sPrefs = this.getSharedPreferences("store", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sPrefs, "getSharedPreferences(\"store\",0)");
        EggStats.addEggs(0,sPrefs,eggsLabel,this);

        ProgressBar loader = this.findViewById(R.id.loader);
        Intrinsics.checkNotNullExpressionValue(loader, "findViewById<ProgressBar>(R.id.loader)");
        loader.setVisibility(View.VISIBLE);

    }


    public final class PrizeLoader extends AsyncTask<String, Void, String> {

        public final PrizeActivity prizeActivity = PrizeActivity.this;

        @Override
        public String doInBackground(String... params) {
            try {
                URL url = new URL("https://game-server.example/index.php");
                // Reads the whole body into memory and decodes it as UTF-8; any failure lands in
                // the catch below.
                return new String(TextStreamsKt.readBytes(url), Charsets.UTF_8);
            } catch (Throwable e) {
                // No list could be read; onPostExecute shows an error instead.
                return null;
            }
        }

        @Override
        public void onPostExecute(String response) {
            try {
            super.onPostExecute(response);
            ProgressBar loader = PrizeActivity.this.findViewById(R.id.loader);
            Intrinsics.checkNotNullExpressionValue(loader, "findViewById<ProgressBar>(R.id.loader)");
            loader.setVisibility(View.GONE);
            Button messageButton = PrizeActivity.this.findViewById(R.id.messageButton);
            // Wired before the null check so the button works on both the error path and the
            // success path.
            messageButton.setOnClickListener(new PrizeCloseClickListener(this));
            // Null means the background read failed. The error label and the button are shown, and
            // the list stays empty.
            if (response == null) {
                TextView messageLabel = PrizeActivity.this.findViewById(R.id.messageLabel);
                messageLabel.setText("Error please retry");
                messageLabel.setVisibility(View.VISIBLE);
                messageButton.setVisibility(View.VISIBLE);
                return;
            }
            // Expects a JSON array of objects with name, quantity, price and description. For
            // example, {"name":"Cap","quantity":"2","price":"50","description":"Red"} becomes a
            // map with those same four keys. A missing key throws and is rethrown below.
            JSONArray jsonArray = new JSONArray(response);
            int length = jsonArray.length();

            for(int i = 0; i < length; ++i) {
                JSONObject item = jsonArray.getJSONObject(i);
                HashMap<String, String> prize = new HashMap<>();
                String value = item.getString("name");
                Intrinsics.checkNotNullExpressionValue(value, "item.getString(\"name\")");
                prize.put("name", value);
                value = item.getString("quantity");
                Intrinsics.checkNotNullExpressionValue(value, "item.getString(\"quantity\")");
                prize.put("quantity", value);
                value = item.getString("price");
                Intrinsics.checkNotNullExpressionValue(value, "item.getString(\"price\")");
                prize.put("price", value);
                value = item.getString("description");
                Intrinsics.checkNotNullExpressionValue(value, "item.getString(\"description\")");
                prize.put("description", value);
                getPrizes().add(prize);
            }

                    ListView listView = PrizeActivity.this.findViewById(R.id.listView);
                    Intrinsics.checkNotNullExpressionValue(listView, "findViewById<ListView>(R.id.listView)");
                    // Unqualified findViewById and getSharedPreferences resolve to the enclosing
                    // PrizeActivity, since the task itself has no such methods.
                    listView.setAdapter(new ShopAdapter (PrizeActivity.this, listView, findViewById(R.id.loader), findViewById(R.id.messageLabel), findViewById(R.id.messageButton), getSharedPreferences("store", Context.MODE_PRIVATE), getPrizes()));
            } catch (Throwable e) {
                // Rethrows the parse failure unchanged, so it propagates out of this main-thread
                // callback instead of being swallowed.
                throw sneakyThrow(e);
            }
                }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            ProgressBar loader = PrizeActivity.this.findViewById(R.id.loader);
            Intrinsics.checkNotNullExpressionValue(loader, "findViewById<ProgressBar>(R.id.loader)");
            // Shown before the background read starts; onPostExecute hides it on both the error
            // and success paths.
            loader.setVisibility(View.VISIBLE);
        }

        // Rethrows any throwable unchanged, checked or not
        @SuppressWarnings("unchecked")
        private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // The unchecked cast lets a checked throwable escape without a throws clause. The
            // method never returns; the declared return type only allows "throw sneakyThrow(e)" at
            // the call site.
            throw (T) thrown;
        }
    }
}
