/*
 * Holds two values and compares them by content, so two pairs are equal when both members are
 * equal, with null allowed in either slot. hashCode and toString use the same two members.
 */
package support;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class Pair<A, B> implements Serializable {
    public final A first;
    public final B second;

    public Pair(A first, B second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof Pair) {
                Pair other = (Pair) o;
                // areEqual treats two nulls as equal and otherwise calls equals.
                if (Intrinsics.areEqual(first, other.first) && Intrinsics.areEqual(second, other.second)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        A firstValue = this.first;
        // Null hashes to 0; for a first hash of 3 and a second hash of 5, the result is 3 * 31 + 5
        // = 98.
        int hash = (firstValue != null ? firstValue.hashCode() : 0) * 31;
        B secondValue = this.second;
        return hash + (secondValue != null ? secondValue.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "(" + first + ", " + second + ")";
    }
}
