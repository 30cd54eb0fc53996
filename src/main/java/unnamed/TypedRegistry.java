/*
 * Keeps type-to-handler registrations in insertion order and looks up a handler by class, with
 * both operations under the instance lock.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class TypedRegistry {

    private final List registrations = new ArrayList();


    /**
     * Duplicates are not checked, so registering the same class twice keeps both entries and find
     * returns the earlier one.
     */
    synchronized public void register(Class aClass, TypeHandler handler) {
        Registration registration = new Registration(aClass, handler);
        registrations.add(registration);
    }

    // Returns the handler of the first registration whose type is assignable from the given class.
    synchronized public TypeHandler find(Class t) {

        for (int i = 0, size = registrations.size(); i < size; i++) {
            Registration registration = (Registration) registrations.get(i);
            // isAssignableFrom also matches subclasses: a handler registered for Number is
            // returned for Integer.class, so an earlier, broader registration shadows a later,
            // narrower one.
            if (registration.matches(t)) {
                return registration.value;
            }
        }
        return null;
    }

    private static final class Registration {
        private final Class type;
        final TypeHandler value;

        Registration(Class type, TypeHandler value) {
            this.type = type;
            this.value = value;
        }

        boolean matches(Class t) {
            return type.isAssignableFrom(t);
        }
    }
}
