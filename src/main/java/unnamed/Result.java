/*
 * Represents results as plain objects. Any value counts as success, the shared Failed instance
 * marks failure, and Closed, a subtype of Failed, carries a cause. box returns its argument
 * unchanged, so a success is the value itself.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

public abstract class Result {
    public static final Companion Companion = new Companion(null);
    /**
     * A single shared instance; Failed does not override equals, so instances compare by identity.
     */
    private static final Failed FAILED = new Failed();

    public static final Failed getFailed() {
        return FAILED;
    }

    public static Object box(Object value) {
        return value;
    }

    /**
     * Only Closed yields a cause; a plain Failed or a success gives null.
     */
    public static final Throwable exceptionOrNull(Object result) {
        Closed closed = result instanceof Closed ? (Closed)result : null;
        return closed != null ? closed.cause : null;
    }

    public static final Object getOrNull(Object result) {
        // Null for Failed and Closed alike, and also for a success whose value is null.
        return result instanceof Failed ? null : result;
    }

    public static final boolean isClosed(Object result) {
        return result instanceof Closed;
    }

    public static final boolean isSuccess(Object result) {
        // Closed also counts as failure, since it extends Failed.
        return !(result instanceof Failed);
    }

    public static final class Companion {
        private Companion() {
        }

        public final Object success(Object value) {
            Object result = Result.box(value);
            return result;
        }

        public final Object failed() {
            Object result = Result.box(Result.getFailed());
            return result;
        }

        public final Object closed(Throwable cause) {
            Object result = Result.box(new Closed(cause));
            return result;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final class Closed extends Failed {
        public final Throwable cause;

        public Closed(Throwable cause) {
            this.cause = cause;
        }

        @Override
        public boolean equals(Object other) {
            // Equal by cause, so two Closed values with null causes are equal.
            return other instanceof Closed && Intrinsics.areEqual(this.cause, ((Closed)other).cause);
        }

        @Override
        public int hashCode() {
            return this.cause != null ? this.cause.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "Closed(" + this.cause + ')';
        }
    }

    public static class Failed {
        @Override
        public String toString() {
            return "Failed";
        }
    }
}
