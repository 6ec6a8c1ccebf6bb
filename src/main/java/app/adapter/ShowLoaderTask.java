/*
 * Shows MainActivity's loading spinner and clears EggStats.canShowAd; because it changes a view,
 * it must run on the UI thread.
 */
package app.adapter;

import android.view.View;
import android.widget.ProgressBar;

import com.jalnevio.egg.MainActivity;
import com.jalnevio.egg.R;

import kotlin.jvm.internal.Intrinsics;

public final class ShowLoaderTask implements Runnable {
    public final MainActivity activity;

    public ShowLoaderTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        EggStats.canShowAd = false;
        ProgressBar loader = activity.findViewById(R.id.loader);
        // Throws if the layout has no view with the loader id, after canShowAd is already false.
        Intrinsics.checkNotNullExpressionValue(loader, "findViewById<ProgressBar>(R.id.loader)");
        loader.setVisibility(View.VISIBLE);

    }
}
