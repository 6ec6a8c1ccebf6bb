/*
 * Posted to the UI thread to set EggStats.canShowAd back to true and hide MainActivity's loader
 * view. Because startSignIn checks that flag, this reset lets the next sign-in attempt proceed
 * once the current one has ended.
 */
package com.jalnevio.egg;

import android.view.View;

import app.adapter.EggStats;

import kotlin.jvm.internal.Intrinsics;

/**
 * Hide the work-in-progress ["loading"] ProgressBar widget.
 */
public final class LoaderHider implements Runnable {

    public final MainActivity host;

    @Override
    public final void run() {
        EggStats.canShowAd = true;
        View loader = this.host.findViewById(R.id.loader);
        Intrinsics.checkNotNullExpressionValue(loader, "findViewById<ProgressBar>(R.id.loader)");
        loader.setVisibility(View.GONE);
    }

    public LoaderHider(MainActivity host) {
        this.host = host;
    }

}
