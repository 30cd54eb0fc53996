/*
 * Rejects parallelism levels below 1; for example, 0 throws IllegalArgumentException with the bad
 * value in the message.
 */
package unnamed;

public abstract class ParallelismChecks {
    public static final void checkParallelism(int i) {
        boolean z = true;
        if (i < 1) {
            z = false;
        }
        if (!z) {
            throw new IllegalArgumentException("Expected positive parallelism level, but got ".concat(String.valueOf(i)).toString());
        }
    }
}
