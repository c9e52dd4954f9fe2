/*
 * Exposes System.identityHashCode, which ignores any overridden hashCode and returns 0 for null.
 */
package counter;

public abstract class IdentityHashes {
    public static final int identityHash(Object obj) {
        return System.identityHashCode(obj);
    }
}
