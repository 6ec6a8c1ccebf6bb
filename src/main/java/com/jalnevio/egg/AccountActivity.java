package com.jalnevio.egg;

import android.app.ActionBar;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.ProgressBar;

import b.b.k.l;

import c.b.b.f;
import c.b.b.o;
import c.b.b.x.h;

import app.adapter.EggStats;
import app.adapter.RankingAdapter;
import app.adapter.RequestQueueHolder;

import d.d_2;
import d.m.b.g;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AccountActivity extends l {

    public ArrayList<HashMap<String, String>> rankings = new ArrayList<>();
    public final ArrayList<HashMap<String, String>> getRankings() { return rankings;}


    public final void sendRankingVisibility(int status) {
        o request = new h(1,
                "https://game-server.example/ranking_visibility.php",
                new JSONObject(c.c.b.a.d.r.a.a(new d_2[]{new d_2("status", status), new d_2("id", EggStats.userId), new d_2("token", EggStats.secureToken)})),
                EmptyResponseListener.instance,
                IgnoreErrorListener.instance);
        request.n = new f(2500, 3, 1.0F);
        RequestQueueHolder.Companion
                .getInstance(this)
                .enqueue(request);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        g.a(window, "window");
        View rootView = window.getDecorView();
        g.a(rootView, "window.decorView");
        rootView.setSystemUiVisibility(4);
        ActionBar bar = this.getActionBar();
        if (bar != null) {
            bar.hide();
        }
        this.setContentView(R.layout.activity_account);
        final CheckBox rankingCheckBox = (CheckBox) this.findViewById(R.id.checkbox_ranking_display);
        g.a(rankingCheckBox, "cDisplayRank");
        rankingCheckBox.setChecked(this.getSharedPreferences("store", 0).getBoolean("displayRank", false));
        // Stores the choice locally and tells the server whether to show the user in the ranking
        rankingCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Log.d("EggApp", String.valueOf(rankingCheckBox.isChecked()));
                SharedPreferences.Editor editor = AccountActivity.this.getSharedPreferences("store", 0).edit();
                editor.putBoolean("displayRank", rankingCheckBox.isChecked()).apply();
                if (rankingCheckBox.isChecked()) {
                    AccountActivity.this.sendRankingVisibility(1);
                } else {
                    AccountActivity.this.sendRankingVisibility(0);
                }
            }
        });
        new RankingLoader().execute(new String[0]);
    }


    public final class RankingLoader extends AsyncTask<String, Void, String> {

        @Override
        public String doInBackground(String... args) {
            try {
                URL url = new URL("https://game-server.example/ranking_list.php");
                return new String(d.l.a.a(url), d.q.a.a);
            } catch (Throwable e) {
                throw sneakyThrow(e);
            }
        }
        @Override
        public void onPostExecute(String response) {
            try {
                super.onPostExecute(response);
                ProgressBar loader = (ProgressBar) AccountActivity.this.findViewById(R.id.loader);
                g.a(loader, "findViewById<ProgressBar>(R.id.loader)");
                loader.setVisibility(View.GONE);
                Log.d("EggApp", String.valueOf(response));
                JSONArray jsonArray = new JSONArray(response);
                int length = jsonArray.length();

                for(int i = 0; i < length; ++i) {
                    JSONObject item = jsonArray.getJSONObject(i);
                    Map prize = (Map)(new HashMap());
                    String value = item.getString("name");
                    g.a(value, "item.getString(\"name\")");
                    prize.put("name", value);
                    value = item.getString("quantity");
                    g.a(value, "item.getString(\"quantity\")");
                    prize.put("eggs", value);

                    getRankings().add((HashMap) prize);
                }

                ListView listView = (ListView) AccountActivity.this.findViewById(R.id.listView);
                g.a(listView, "findViewById<ListView>(R.id.listView)");
                listView.setAdapter(new RankingAdapter(AccountActivity.this, getRankings()));
            } catch (Throwable e) {
                throw sneakyThrow(e);
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            ProgressBar loader = (ProgressBar) AccountActivity.this.findViewById(R.id.loader);
            g.a(loader, "findViewById<ProgressBar>(R.id.loader)");
            loader.setVisibility(View.VISIBLE);
        }

        // Rethrows any throwable unchanged, checked or not
        @SuppressWarnings("unchecked")
        private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

} // class end
