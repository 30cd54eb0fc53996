/*
 * Singleton with no state and no members, reachable only through INSTANCE.
 */
package unnamed;

public final class SharedInstance {
    public static final SharedInstance INSTANCE = new SharedInstance();

    private SharedInstance() {
    }

}
