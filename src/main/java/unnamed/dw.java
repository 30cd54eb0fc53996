/*
 * Creates a bw backed by cw from an optional ai1 parent. c completes a bw from a result: a
 * throwable found by bw2.d goes to v, and otherwise the result goes to z.
 */
package unnamed;

public abstract class dw {
    public static final bw a(ai1 parent) {
        return new cw(parent);
    }

    public static bw b(ai1 parent, int mask, Object marker) {
        // When bit 0 of mask is set, parent is replaced by null. marker is not used.
        return a((mask & 1) != 0 ? null : parent);
    }

    public static final boolean c(bw deferred, Object result) {
        Throwable exception = bw2.d(result);
        return exception == null ? deferred.z(result) : deferred.v(exception);
    }
}
