package app.adapter;

import android.view.View;

import com.jalnevio.egg.PrizeActivity;

public final class PrizeCloseClickListener implements View.OnClickListener {

    public final PrizeActivity.PrizeLoader activity;

    public PrizeCloseClickListener(PrizeActivity.PrizeLoader activity) {
        this.activity = activity;
    }


    @Override
    public final void onClick(View it) {
        activity.prizeActivity.finish();
    }
}
