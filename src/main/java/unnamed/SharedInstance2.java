/*
 * Creates one shared instance on the first getInstance call and returns it afterwards. loaded
 * starts false, and nothing shown changes it.
 */
package unnamed;

public final class SharedInstance2 {
    private static SharedInstance2 instance;
    private boolean loaded = false;

    public static SharedInstance2 getInstance() {
        if (instance == null) {
            instance = new SharedInstance2();
        }
        return instance;
    }

    private SharedInstance2() {
    }
}
