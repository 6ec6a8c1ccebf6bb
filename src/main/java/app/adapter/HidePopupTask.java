/*
 * Hides the popup label of a PopupTextSetter's activity when a Timer fires. A Timer runs tasks on
 * its own background thread, so the change is posted to the activity's UI thread.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import com.jalnevio.egg.EggActivity.PopupTextSetter;

import kotlin.jvm.internal.Intrinsics;

import java.util.TimerTask;

public final class HidePopupTask extends TimerTask {
    public final PopupTextSetter activity;

    public HidePopupTask(PopupTextSetter activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

        // Android views may only be changed on the UI thread, so the work is posted there rather
        // than done in this timer thread.
        activity.eggActivity.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                // The null check throws if the view is null, which fails here instead of at
                // setVisibility.
                TextView lPopup = activity.lPopup;
                Intrinsics.checkNotNullExpressionValue(lPopup, "lPopup");
                lPopup.setVisibility(View.GONE);

            }
        });

    }
}
