/*
 * Member reference whose get calls reflect() and then throws.
 */
package unnamed;

public class StubMethod extends MemberReference {
    public StubMethod(Class type, String name, String description, int access) {
        super(type, name, description, access);
    }

    @Override
    public Object get(Object first, Object second) {
        reflect();
        // Throwing null raises a NullPointerException, so get never returns a value.
        throw null;
    }
}
