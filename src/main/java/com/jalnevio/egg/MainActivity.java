/*
 * Runs the start screen. onCreate replaces the looping background music, goes full screen, builds
 * sign-in options carrying the server client id, and creates the sign-in client and an
 * interstitial ad, then calls startSignIn at once. startSignIn launches the sign-in intent with
 * requestCode 1, and onActivityResult turns the returned intent into either an account or a
 * failure. On success, sendAuthRequest posts the account's token to the game server and
 * AuthResponseListener takes over. A failure at either step hides the loader, shows an E4 or E3
 * message in the connexion label and calls the client's c(). signInClient and interstitialAd must
 * be set in onCreate before the other methods read them.
 */
package com.jalnevio.egg;

import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import c.c.b.a.a.h;
import c.c.b.a.b.a.d.c_2;

import app.adapter.EggStats;
import app.adapter.MainButtonClickListener;
import app.adapter.RequestQueueHolder;
import app.adapter.ShowLoaderTask;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Status;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class MainActivity extends AppCompatActivity {

    /**
     * Per-activity cache of views keyed by boxed Integer ids, created lazily on first lookup.
     */
    public HashMap _$_findViewCache;
    public c.c.b.a.b.a.d.b_2 signInClient;
    public GoogleSignInOptions signInOptions;

    /**
     * Tags the sign-in launch so that onActivityResult handles only this result.
     */
    public final int requestCode = 1;

    /**
     * Throws rather than returning null when onCreate has not yet assigned the client.
     */
    public final c.c.b.a.b.a.d.b_2 getSignInClient() {
        c.c.b.a.b.a.d.b_2 client = this.signInClient;
        if (client != null) {
            return client;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mGoogleSignInClient");
            throw null;
        }
    }

    public h interstitialAd;

    public final void startSignIn() {
        // Proceeds only while EggStats.canShowAd is true; LoaderHider sets it back to true, and a
        // call made while it is false does nothing.
        if (EggStats.canShowAd) {
            this.runOnUiThread(new ShowLoaderTask(this));

            c.c.b.a.b.a.d.b_2 client = this.signInClient;
            if (client == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mGoogleSignInClient");
                throw null;
            }
            Context context = client.a_4;
            Intent signInIntent;
            // Builds the sign-in intent matching the available sign-in implementation
            switch (c.c.b.a.b.a.d.i.a_4[client.d() - 1]) {
                // Cases 1 and the default build the same intent as case 2 and differ only in the
                // action string set on it.
                case 1: {
                    GoogleSignInOptions options = client.c_4;
                    c.c.b.a.b.a.d.d.i.a.a("getFallbackSignInIntent()");
                    signInIntent = c.c.b.a.b.a.d.d.i.a(context, options);
                    signInIntent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
                    break;
                }
                case 2:
                    signInIntent = c.c.b.a.b.a.d.d.i.a(context, client.c_4);
                    break;
                default: {
                    GoogleSignInOptions options = client.c_4;
                    c.c.b.a.b.a.d.d.i.a.a("getNoImplementationSignInIntent()");
                    signInIntent = c.c.b.a.b.a.d.d.i.a(context, options);
                    signInIntent.setAction("com.google.android.gms.auth.NO_IMPL");
                    break;
                }
            }
            Intrinsics.checkNotNullExpressionValue(signInIntent, "mGoogleSignInClient.signInIntent");
            // The result comes back through onActivityResult tagged with this.requestCode.
            this.startActivityForResult(signInIntent, this.requestCode);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for any other request code are ignored after the super call.
        if (requestCode == this.requestCode) {
            // Turns the sign-in result into a task holding either the account or the failure
            c_2 signInResult = c.c.b.a.b.a.d.d.i.a(data);
            c.c.b.a.k.k<GoogleSignInAccount> task = null;
            Status status;
            // When no result can be read from data, the status comes from Status.h and the task
            // below is built as a failure.
            if (signInResult == null) {
                status = Status.h;
            } else {
                GoogleSignInAccount signedInAccount = signInResult.c;
                // The account is used only when b.b() holds and the account is non-null; otherwise
                // the result's own status becomes the failure.
                if (signInResult.b.b() && signedInAccount != null) {
                    task = new c.c.b.a.k.k<>();
                    task.a(signedInAccount);
                }
                status = signInResult.b;
            }
            // After this point the task always exists, completed either with the account or with a
            // failure built from status.
            if (task == null) {
                c.c.b.a.d.m.b_2 failure = b.b.k.v.a(status);
                task = new c.c.b.a.k.k<>();
                task.a(failure);
            }
            Intrinsics.checkNotNullExpressionValue(task, "GoogleSignIn.getSignedInAccountFromIntent(data)");
            GoogleSignInAccount account;
            try {
                // Returns the account or throws the stored failure as c.c.b.a.d.m.b_2, which the
                // catch below handles.
                account = task.a(c.c.b.a.d.m.b_2.class);
                if (account != null) {
                    Log.e("EggApp", String.valueOf(account.e));
                    // On success the loader stays visible until the auth reply or its error
                    // listener hides it.
                    this.sendAuthRequest(account);
                    return;
                }
                Intrinsics.throwNpe();
            }
            catch (c.c.b.a.d.m.b_2 e) {
                Log.e("EggApp", e.toString());
                this.runOnUiThread(new LoaderHider(this));
                // E4 marks a failed sign-in result, while E3 marks a failed server request in
                // sendAuthRequest.
                TextView connexion = (TextView) this._$_findCachedViewById(R.id.connexion);
                Intrinsics.checkNotNullExpressionValue(connexion, "connexion");
                connexion.setText("Error please retry : E4");
                c.c.b.a.b.a.d.b_2 client = this.signInClient;
                if (client != null) {
                    client.c();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mGoogleSignInClient");
                    throw null;
                }
                return;
            }
            throw null;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated screen replaces the music, so the old player is released first.
        if (EggStats.musicPlayer != null) {
            EggStats.musicPlayer.release();
        }
        EggStats.musicPlayer = MediaPlayer.create(this, R.raw.vexento_happiness);
        // Plays at volume 0.2 on both channels and loops. The player is prepared here but not
        // started.
        EggStats.getMusicPlayer().setVolume(0.2f, 0.2f);
        EggStats.getMusicPlayer().setLooping(true);
        Window window = this.getWindow();
        Intrinsics.checkNotNullExpressionValue(window, "window");
        View rootView = window.getDecorView();
        Intrinsics.checkNotNullExpressionValue(rootView, "window.decorView");
        rootView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        ActionBar bar = this.getActionBar();
        if (bar != null) {
            bar.hide();
        }

        this.setContentView(R.layout.activity_main);

        GoogleSignInOptions.a builder = new GoogleSignInOptions.a(GoogleSignInOptions.p);
        String serverClientId = this.getString(R.string.server_client_id_dev);
        builder.d = true;
        b.b.k.v.c(serverClientId);
        String currentClientId = builder.e;
            boolean sameClientId = true;
            // A null current id counts as matching, so only a different non-null id makes
            // sameClientId false.
            if ((currentClientId != null) && !(currentClientId.equals(serverClientId))) {
                sameClientId = false;
            }

            b.b.k.v.a(sameClientId, "two different server client ids provided");
            builder.e = serverClientId;
            builder.a.add(GoogleSignInOptions.l);
            GoogleSignInOptions options = builder.a();
            Intrinsics.checkNotNullExpressionValue(options, "GoogleSignInOptions.Buil\u2026il()\n            .build()");
            this.signInOptions = options;
        GoogleSignInOptions configuredOptions = this.signInOptions;
        if (configuredOptions != null) {
            b.b.k.v.a(configuredOptions);
            c.c.b.a.b.a.d.b_2 client = new c.c.b.a.b.a.d.b_2(this, configuredOptions);
            Intrinsics.checkNotNullExpressionValue(client, "GoogleSignIn.getClient(this, mGoogleSignInOptions)");
            this.signInClient = client;
            // The client is assigned before the button is wired, because startSignIn reads it.
            this._$_findCachedViewById(R.id.google_button).setOnClickListener(new MainButtonClickListener(this));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mGoogleSignInOptions");
            throw null;
        }

            b.b.k.v.a(this, EmptyAdListener.instance);
            interstitialAd = new h(this);
            interstitialAd.a("ca-app-pub-0000000000000000/0000000000");
            c.c.b.a.a.d_2 adRequest = new c.c.b.a.a.d_2.a().a();
            interstitialAd.a.a(adRequest.a);


        // Sign-in starts on every onCreate, so a recreated activity launches it again unless
        // canShowAd is false.
        startSignIn();
    }

    public final void sendAuthRequest(GoogleSignInAccount account) {
        // String.valueOf turns a null account.d into the text "null" instead of failing.
        String idToken = String.valueOf(account.d);
        // "Content-Type" travels inside the JSON body next to "idToken", not as an HTTP header.
        Map params = MapsKt.mapOf(new Pair[]{new Pair("Content-Type", "application/x-www-form-urlencoded"), new Pair("idToken", idToken)});
        Log.e("EggApp", params.keySet().toString());
        Request request = new JsonObjectRequest(Request.Method.POST, "https://game-server.example/auth.php", new JSONObject(params),
                                new AuthResponseListener(this),
                                new Response.ErrorListener() {
                                @Override
                                public final void onErrorResponse(VolleyError error) {
                                        MainActivity.dismissLoader(MainActivity.this);
                                        TextView connexion = (TextView)MainActivity.this._$_findCachedViewById(R.id.connexion);
                                        Intrinsics.checkNotNullExpressionValue(connexion, "connexion");
                                        connexion.setText("Error please retry : E3");
                                        c.c.b.a.b.a.d.b_2 client = MainActivity.this.getSignInClient();
                                        client.c();
                                }
                        });
        // Same policy as the ranking post: an initial timeout of 2500 ms and at most four
        // attempts.
        request.setRetryPolicy(new DefaultRetryPolicy(2500, 3, 1.0F));
        RequestQueueHolder.Companion
                .getInstance(this)
                .enqueue(request);
    }

    /**
     * Static entry point for listeners outside the activity; the hiding itself runs on the UI
     * thread through LoaderHider.
     */
    public static final void dismissLoader(MainActivity activity) {
        activity.hideLoader();
    }

    public final void hideLoader() {
        this.runOnUiThread(new LoaderHider(this));
    }

    /**
     * Looks up each id once and reuses the view. A null lookup result is stored, but it reads back
     * as null, so the next call searches again.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View)this._$_findViewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }

    /**
     * Throws when interstitialAd has not been set, rather than returning null.
     */
    public static final h getInterstitialAd(MainActivity activity) {
        h ad = activity.interstitialAd;
        if (ad == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mInterstitialAd");
            throw null;
        }
        return ad;
    }

    /**
     * Lets collaborators restart sign-in; the call is still subject to the canShowAd check.
     */
    public static final void restartSignIn(MainActivity activity) {
        activity.startSignIn();
    }


} // class end
