// Stand-in for AndroidX Core's ContextCompat (the real library is not served here).
// It loads drawables straight from the context.
package androidx.core.content;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class ContextCompat {
    public static Drawable getDrawable(Context context, int id) {
        // Calls Context.getDrawable directly, which needs API 21; the AndroidX helper also handles
        // older levels.
        return context.getDrawable(id);
    }
}
