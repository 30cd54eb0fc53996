/*
 * Immutable value holding a result together with a one-argument Kotlin function; equality, hashing
 * and toString all use both fields.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CompletedWithCancellation
{
    public final Object result;
    public final Function1 onCancellation;
    
    public CompletedWithCancellation(final Object result, final Function1 onCancellation) {
        this.result = result;
        this.onCancellation = onCancellation;
    }
    
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CompletedWithCancellation)) {
            return false;
        }
        final CompletedWithCancellation completedWithCancellation = (CompletedWithCancellation)o;
        // areEqual is null-safe, so two instances with null results and the same function are
        // equal.
        return Intrinsics.areEqual(this.result, completedWithCancellation.result) && Intrinsics.areEqual(this.onCancellation, completedWithCancellation.onCancellation);
    }
    
    @Override
    public int hashCode() {
        final Object result = this.result;
        int hashCode = 0;
        if (result != null) {
            hashCode = result.hashCode();
        }
        // A null result contributes 0, leaving just the function's hash, and onCancellation must
        // not be null here; otherwise, e.g., result hash 2 and function hash 5 give 2 * 31 + 5 =
        // 67.
        return hashCode * 31 + this.onCancellation.hashCode();
    }
    
    @Override
    public String toString() {
        return "CompletedWithCancellation(result=" + this.result + ", onCancellation=" + this.onCancellation + ')';
    }
}
