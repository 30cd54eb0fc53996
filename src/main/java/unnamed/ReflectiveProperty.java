/*
 * Base class for a property reference whose reflected form comes from
 * ReflectionSupport.describeProperty. getGetter reads the getter from that reflected form, and
 * invoking it with a receiver returns get for that receiver.
 */
package unnamed;

public abstract class ReflectiveProperty extends ReflectiveMember implements Readable {
    public ReflectiveProperty(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }

    @Override
    public Readable.Getter getGetter() {
        return ((Readable) getReflected()).getGetter();
    }

    @Override
    public Object invoke(Object receiver) {
        return get(receiver);
    }

    @Override
    protected Named computeReflected() {
        return ReflectionSupport.describeProperty(this);
    }
}
