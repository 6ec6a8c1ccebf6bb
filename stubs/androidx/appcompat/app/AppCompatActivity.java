// Stand-in for AndroidX AppCompat's AppCompatActivity (the real library is not served here).
// It is a plain Activity; the app's activities extend it.
package androidx.appcompat.app;

/**
 * A plain Activity here, unlike AppCompat's, which adds its themes, action bar and compat
 * behaviour.
 */
public class AppCompatActivity extends android.app.Activity {
}
