package unnamed;

/**
 * Holds the result of a background job so it can travel through RxJava, which carries no nulls:
 * the value may be null. Callers read it as value, data or body; all three are the same value.
 */
public final class EncryptedBody {
    private final Object value;

    public EncryptedBody(Object value) {
        this.value = value;
    }

    public final Object getValue() {
        return this.value;
    }

    public final Object getData() {
        return this.value;
    }

    public final Object getBody() {
        return this.value;
    }
}
