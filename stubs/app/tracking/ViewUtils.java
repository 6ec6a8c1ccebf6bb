// Stand-in for the AdColony SDK's view helpers (the SDK is not served here).
// Reads alpha and screen size, and measures how much of a rect is covered by views drawn above a view.
package app.tracking;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public class ViewUtils {
    public static float alpha(View view) {
        return view.getAlpha();
    }

    public static int screenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int screenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    // Sums, for the view and each ancestor, the overlap of `visible` with the global visible
    // rect of every visible sibling drawn after it in its parent.
    public static float occludedArea(View view, Rect visible, float area, boolean wrapContent) {
        float covered = 0f;
        View current = view;
        ViewParent parent = current.getParent();
        while (parent instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) parent;
            for (int i = group.indexOfChild(current) + 1; i < group.getChildCount(); i++) {
                View sibling = group.getChildAt(i);
                Rect rect = new Rect();
                if (sibling.getVisibility() == View.VISIBLE
                        && sibling.getGlobalVisibleRect(rect)
                        && rect.intersect(visible)) {
                    covered += (float) rect.width() * rect.height();
                }
            }
            current = group;
            parent = current.getParent();
        }
        return covered;
    }
}
