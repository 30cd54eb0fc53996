/*
 * Wraps a raw value as a success or failure result, where a Failure instance stored as the value
 * marks failure. The static helpers work on raw values and the instance methods delegate to them
 * with the wrapped value, so equality, hashing and text all follow that value.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class Outcome implements Serializable {
    public static final Companion Companion = new Companion(null);
    private final Object value;

    /**
     * Returns the stored exception for a Failure and null for anything else, null included.
     */
    public static final Throwable exceptionOrNull(Object value) {
        if (value instanceof Failure) {
            return ((Failure) value).exception;
        }
        return null;
    }

    public static final boolean isFailure(Object value) {
        return value instanceof Failure;
    }

    /**
     * Any non-Failure counts as success, null included.
     */
    public static final boolean isSuccess(Object value) {
        return !(value instanceof Failure);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker value) {
            this();
        }
    }

    public static final class Failure implements Serializable {
        public final Throwable exception;

        public Failure(Throwable exception) {
            Intrinsics.checkNotNullParameter(exception, "exception");
            this.exception = exception;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Failure && Intrinsics.areEqual(exception, ((Failure) other).exception);
        }

        @Override
        public int hashCode() {
            return exception.hashCode();
        }

        @Override
        public String toString() {
            return "Failure(" + exception + ")";
        }
    }

    /**
     * Wraps whatever is given, so success(new Failure(e)) yields an outcome for which
     * isFailure(getValue()) is true.
     */
    public static final Outcome success(Object value) {
        return new Outcome(value);
    }

    public static Object toValue(Object value) {
        return value;
    }

    /**
     * Only another Outcome can be equal; raw values are compared with areEqual, which treats two
     * nulls as equal.
     */
    public static boolean equals(Object value, Object other) {
        if (!(other instanceof Outcome)) {
            return false;
        }
        return Intrinsics.areEqual(value, ((Outcome) other).getValue());
    }

    public boolean equals(Object other) {
        return equals(value, other);
    }

    @Override
    public int hashCode() {
        return hashValue(value);
    }

    /**
     * Null hashes to 0, anything else to its own hashCode.
     */
    public static int hashValue(Object o) {
        int result = 0;
        if (o == null) {
            return result;
        }
        return o.hashCode();
    }

    private Outcome(Object obj) {
        this.value = obj;
    }

    public final Object getValue() {
        return this.value;
    }

    /**
     * Example: value 5 gives Success(5); a Failure wrapping e gives Failure(e) through its own
     * toString.
     */
    public static String describe(Object value) {
        String that = null;
        if ((value instanceof Failure)) {
            that = value.toString();
        } else {
            that = "Success(" + value + ")";
        }
        return that;
    }

    @Override
    public String toString() {
        return describe(value);
    }
}
