// Stand-in for Google Play services' SignInButton (the real library is not served here).
// It is a plain Button so layouts can use it.
package com.google.android.gms.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * A Button here; the real SignInButton is a FrameLayout.
 */
public class SignInButton extends Button {

    public SignInButton(Context context) {
        super(context);
    }

    public SignInButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
