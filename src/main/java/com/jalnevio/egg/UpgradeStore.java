/*
 * Records a purchased upgrade: it saves a boolean flag under the item's key and, when the flag is
 * true, disables the item's button. It implements a Kotlin three-argument function so it can be
 * passed like a lambda.
 */
package com.jalnevio.egg;

import android.content.SharedPreferences;
import android.widget.Button;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class UpgradeStore extends Lambda<Unit> implements Function3<String, Button, Boolean, Unit> {
    public final SharedPreferences store;

    /**
     * A false status is saved too, but it leaves the button's enabled state untouched.
     */
    public final void invoke(String keyItem, Button itemButton, boolean upgradeStatus) {
        this.store.edit().putBoolean(keyItem, upgradeStatus).apply();
        if (upgradeStatus) {
            itemButton.setEnabled(false);
        }
    }

    // Entry point of the function interface, forwards to the method above
    public final Unit invoke(String keyItem, Button itemButton, Boolean upgradeStatus) {
        invoke(keyItem, itemButton, upgradeStatus.booleanValue());
        return Unit.INSTANCE;
    }

    public UpgradeStore(SharedPreferences store) {
        // Arity 3 matches the key, button and status.
        super(3);
        this.store = store;
    }
}
