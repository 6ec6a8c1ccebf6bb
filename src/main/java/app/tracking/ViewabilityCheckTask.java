/*
 * Measures how much of the tracker's parent view is on screen, as a percent from 0 to 100, and
 * reports changes back to the ViewabilityTracker. Each run looks up the zone's holder in the SDK
 * session cache, measures the visible rectangle, and optionally subtracts occluded area. It then
 * reports web view size changes at once, and percent or scale changes at most once per 200 ms. The
 * tracker's startTime, lastWidth, lastHeight, lastPercent and lastDensity carry state from one run
 * to the next.
 */
package app.tracking;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import sdk.core.runtime.Sdk;

public class ViewabilityCheckTask implements Runnable {
    public final ViewabilityTracker tracker;
    /**
     * When true, the area ViewUtils.occludedArea reports as covered is subtracted before the
     * percent is taken.
     */
    public final boolean checkOcclusion;
    public ViewabilityCheckTask(ViewabilityTracker tracker, boolean checkOcclusion) {
        this.tracker = tracker;
        this.checkOcclusion = checkOcclusion;
    }

    @Override
    public void run() {
        // The first run only seeds the clock, so the throttle below cannot report until more than
        // 200 ms later.
        if (this.tracker.startTime == 0L)
            this.tracker.startTime = System.currentTimeMillis();

        View currentParent = (View) this.tracker.getParent();
        ZoneSession session = Sdk.getSession();
        // holder is null when the session cache has no entry for this zone; webView is then null
        // too, and the window-focus test below cannot be bypassed.
        ZoneHolder holder = session.cache().holders.get(this.tracker.zoneId);
        WebViewWrapper webView = holder == null ? null : holder.getWebView();

        // percent stays 0 unless the parent exists, a context exists, the parent is VISIBLE with
        // nonzero alpha, and the context is not an Activity, or its window has focus, or a holder
        // is cached.
        Context context = Sdk.getContext();
        float percent = 0f;
        boolean hasHolder = holder != null;
        // Views are visible
        if (currentParent != null && context != null && currentParent.getVisibility() == View.VISIBLE &&
                ViewUtils.alpha(currentParent) != 0f &&
                (!(context instanceof Activity) || ((Activity) context).hasWindowFocus() || hasHolder)) {
            // Ignore Views when height is 0
            if (currentParent.getHeight() > 0 && currentParent.getWidth() > 0) {
                int height = currentParent.getHeight();
                int width = currentParent.getWidth();
                // totalPixels is the full laid-out size; for example, 300 by 250 gives 75000.
                float totalPixels = (float) (width * height);

                Rect rect = new Rect();
                // rect receives the part of the view that is clipped to the visible screen, and
                // visible is false when none of it shows.
                boolean visible = currentParent.getGlobalVisibleRect(rect);
                int[] ints = {-1, -1};
                currentParent.getLocationInWindow(ints);
                int[] location2 = {-1, -1};
                location2[0] = ints[0] + currentParent.getWidth();
                location2[1] = ints[1] + currentParent.getHeight();
                // The test below requires the view's window box to overlap 0..screenWidth and
                // 0..screenHeight; ints holds left and top, and location2 holds right and bottom.
                // When the global rect starts at top 0, the window top must also lie in the upper
                // half of the screen.
                int screenHeight = ViewUtils.screenHeight(context);
                int screenWidth = ViewUtils.screenWidth(context);

                //Check if it is on screen
                if (location2[0] >= 0 && location2[1] >= 0 && ints[0] <= screenWidth && ints[1] <= screenHeight && (rect.top != 0 || ints[1] <= screenHeight / 2)) {
                    if (visible) {
                        int height2 = rect.height();
                        int width2 = rect.width();
                        // For example, a visible rect of 300 by 100 gives 30000; subtracting 6000
                        // occluded leaves 24000, which against 75000 is 32 percent.
                        float area = (float) (height2 * width2);

                        if (area > 0.0F) {
                            if (this.checkOcclusion) {
                                try {
                                    float occlusionArea = ViewUtils.occludedArea(currentParent, rect, area, false);
                                    // An occlusion that is zero, negative or larger than the
                                    // visible area is not subtracted, and an exception from the
                                    // occlusion pass leaves the area as measured.
                                    if (occlusionArea > 0F && occlusionArea <= area) {
                                        area -= occlusionArea;
                                    }
                                } catch (Exception e) {
                                    //ignore exception
                                }
                            }

                            // Visible share of the view in percent, clamped to 0..100
                            percent = area / totalPixels * 100.0F;
                            if (percent < 0.0F) {
                                percent = 0.0F;
                            } else if (percent > 100.0F) {
                                percent = 100.0F;
                            }
                        }
                    }
                }
            } else if (currentParent.getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT) {
                // This branch is reached when the view has zero width or height but a WRAP_CONTENT
                // height; it measures a strip one pixel tall at the view's window position and
                // current width.
                int[] ints = {-1, -1};
                currentParent.getLocationInWindow(ints);
                int[] location2 = {-1, -1};
                location2[0] = ints[0] + currentParent.getWidth();
                location2[1] = ints[1] + 1;
                Rect rect = new Rect(ints[0], ints[1], location2[0], location2[1]);
                int screenHeight = ViewUtils.screenHeight(context);
                int screenWidth = ViewUtils.screenWidth(context);

                if (location2[0] >= 0 && location2[1] >= 0 && ints[0] <= screenWidth && ints[1] <= screenHeight && (rect.top != 0 || ints[1] <= screenHeight / 2)) {
                    float height2 = (float) rect.height();
                    float width2 = (float) rect.width();
                    float area = height2 * width2;
                    float totalArea = area;
                    if (this.checkOcclusion) {
                        try {
                            // For example, a strip 320 wide with 80 occluded keeps 240 of 320, so
                            // percent becomes 75.
                            float occlusionArea = ViewUtils.occludedArea(currentParent, rect, area, true);
                            if (occlusionArea > 0F && occlusionArea <= area) {
                                area -= occlusionArea;
                            }
                        } catch (Exception e) {
                            //ignore this exception
                        }
                    }

                    // The percent is the unoccluded share of that strip, so it is 100 when nothing
                    // covers it, and 0 when the strip has no width.
                    percent = totalArea > 0.0F ? area / totalArea * 100.0F : 0.0F;
                    if (percent < 0.0F) {
                        percent = 0.0F;
                    } else if (percent > 100.0F) {
                        percent = 100.0F;
                    }
                }
            }
        }

        // scale is 0 without a context, and a 0 still counts as a change when lastDensity differs.
        double scale = context == null ? 0.0D : WebViewUtils.scale(WebViewUtils.screenInfo(context));
        int width = WebViewUtils.pageX(webView);
        int height = WebViewUtils.pageY(webView);
        // Size comes from the web view's page dimensions, not from the parent view measured above.
        boolean sizeUpdated = width != this.tracker.lastWidth || height != this.tracker.lastHeight;
        if (sizeUpdated) {
            this.tracker.lastWidth = width;
            this.tracker.lastHeight = height;
            // Size changes are reported in every run where they occur, outside the 200 ms
            // throttle.
            this.tracker.onSizeChanged(width, height, webView);
        }

        long currentTime = System.currentTimeMillis();
        // do not check oftener than every 200 ms
        if (this.tracker.startTime + 200L < currentTime) {
            // For example, with startTime 1000, a run at 1150 skips reporting, while a run at 1250
            // reports and moves startTime to 1250.
            this.tracker.startTime = currentTime;
            // A size change found in this run forces a report even when percent and scale are
            // unchanged.
            if (this.tracker.lastPercent != percent ||
                    this.tracker.lastDensity != scale || sizeUpdated) {
                this.tracker.onPercentChanged(percent, scale);
            }

            // The last values are stored only in runs that pass the throttle, so the next report
            // compares against the last reported percent and scale.
            this.tracker.lastPercent = percent;
            this.tracker.lastDensity = scale;
        }
    }
}
