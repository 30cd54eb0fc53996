/*
 * Reflection-backed property reference built from a PropertyOwner's container class, a property
 * name and a signature.
 */
package unnamed;

public class PropertyAccessor extends ReflectiveProperty {

    @Override
    public Object get(Object obj) {
        getGetter();
        throw null;
    }

    public PropertyAccessor(PropertyOwner propertyOwner, String name, String signature) {
        // The last argument is 1 when the owner is not a MutableProperty and 0 when it is.
        super(CallableRefs.NO_RECEIVER, ((PropertyContainer) propertyOwner).getContainerClass(), name, signature, !(propertyOwner instanceof MutableProperty) ? 1 : 0);
    }
}
