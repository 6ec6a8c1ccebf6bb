/*
 * Computes a value on first request and caches it, using double-checked locking so that concurrent
 * callers run the initializer once. A sentinel marks the unset state, so null is a valid cached
 * result. After success the initializer is dropped; if it throws, the value stays unset and a
 * later call tries again.
 */
package support;

import java.io.Serializable;

import kotlin.Lazy;
import kotlin.UNINITIALIZED_VALUE;
import kotlin.jvm.functions.Function0;

public final class SafeLazy<T> implements Lazy<T>, Serializable {
    public Function0<? extends T> initializer;
    /**
     * Volatile so the lock-free read sees a fully written value.
     */
    public volatile Object value;
    public final Object lock;

    // Bit 2 of the mask means the lock argument was left out
    public SafeLazy(Function0 initializer, Object lock, int mask) {
        // With mask 2 any passed lock is ignored, and a null lock also falls back to this object.
        if ((mask & 2) != 0) {
            lock = null;
        }
        this.initializer = initializer;
        value = UNINITIALIZED_VALUE.INSTANCE;
        this.lock = lock == null ? this : lock;
    }

    @Override
    public String toString() {
        // Never starts initialization; it only formats a value that is already cached.
        return value != UNINITIALIZED_VALUE.INSTANCE ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }

    public boolean isInitialized() {
        return value != UNINITIALIZED_VALUE.INSTANCE;
    }

    public T getValue() {
        Object currentValue = this.value;
        if (currentValue != UNINITIALIZED_VALUE.INSTANCE) {
            return (T) currentValue;
        }
        synchronized (lock) {
            // Re-read under the lock, since another thread may have set the value while this one
            // waited.
            Object lockedValue = this.value;
            if (lockedValue == UNINITIALIZED_VALUE.INSTANCE) {
                lockedValue = initializer.invoke();
                this.value = lockedValue;
                this.initializer = null;
            }
            return (T) lockedValue;
        }
    }
}
