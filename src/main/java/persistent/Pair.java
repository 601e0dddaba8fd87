/*
 * Holds an immutable pair of a String key and any value. Equality is null-safe, and the hash is
 * the XOR of the two parts' hashes.
 */
package persistent;

import java.io.Serializable;

/**
 * EN: An immutable container for pairing two values, first is usually a String.
 */
public final class Pair implements Serializable {
    public final Object first;
    public final Object second;

    public Pair(String str, Object obj) {
        this.first = str;
        this.second = obj;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof Pair)) {
            return false;
        }
        Pair pair = (Pair) other;
        boolean isFirstEqual = this.first == null ? pair.first == null : this.first.equals(pair.first);
        boolean isSecondEqual = this.second == null ? pair.second == null : this.second.equals(pair.second);
        return isFirstEqual && isSecondEqual;
    }

    @Override
    public final int hashCode() {
        Object obj = this.first;
        int i = 0;
        int hashCode = obj == null ? 0 : obj.hashCode();
        Object obj2 = this.second;
        if (obj2 != null) {
            i = obj2.hashCode();
        }
        // XOR is symmetric, so Pair("a", "b") and Pair("b", "a") share a hash, and a pair whose
        // two parts are equal hashes to 0.
        return hashCode ^ i;
    }

    @Override
    public final String toString() {
        // Prints as first=second, for example a=1, with a null part shown as null.
        return this.first + "=" + this.second;
    }
}
