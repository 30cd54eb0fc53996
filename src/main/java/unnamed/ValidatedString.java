/*
 * Subclass of v2 whose field a is set from cl2.f(str).
 */
package unnamed;

public final class ValidatedString extends v2 {
    public ValidatedString(String str) {
        this.a = cl2.f(str);
    }
}
