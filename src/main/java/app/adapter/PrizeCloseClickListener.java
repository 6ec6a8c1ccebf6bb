/*
 * Click handler that closes the prize screen by finishing the PrizeActivity held by its
 * PrizeLoader; the clicked view is ignored.
 */
package app.adapter;

import android.view.View;

import com.jalnevio.egg.PrizeActivity;

public final class PrizeCloseClickListener implements View.OnClickListener {

    public final PrizeActivity.PrizeLoader loader;

    public PrizeCloseClickListener(PrizeActivity.PrizeLoader loader) {
        this.loader = loader;
    }


    @Override
    public final void onClick(View it) {
        loader.prizeActivity.finish();
    }
}
