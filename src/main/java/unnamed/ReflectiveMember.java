/*
 * Base for Kotlin property references that can resolve to a reflected callable. Bit 1 of the flags
 * goes to the superclass as a boolean, and bit 2 marks the member as synthetic. A synthetic member
 * always resolves to itself and has no reflection delegate. Equality compares owner, name,
 * signature and receiver against another ReflectiveMember, and compares against the resolved
 * callable for any other Invocable. toString falls back to a fixed text whenever resolution
 * returns this object.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public abstract class ReflectiveMember extends CallableRef implements Invocable {
    public ReflectiveMember(Object receiver, Class c, String name, String signature, int flags) {
        // Example: flags 3 gives true to the superclass and synthetic true; flags 2 gives false
        // and true.
        super(receiver, c, name, signature, (flags & 1) == 1);
        this.synthetic = (flags & 2) == 2;
    }

    private final boolean synthetic;

    @Override
    public ReflectedCallable resolve() {
        // For a synthetic member, resolve never reaches the superclass.
        return synthetic ? this : super.resolve();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof ReflectiveMember) {
            final ReflectiveMember o = (ReflectiveMember) other;
            return getOwner().equals(o.getOwner())
                    && getName().equals(o.getName())
                    && getSignature().equals(o.getSignature())
                    && Intrinsics.areEqual(getReceiver(), o.getReceiver());
        }
        // A non-ReflectiveMember Invocable is compared with the resolved callable instead of field
        // by field.
        if (other instanceof Invocable) {
            return other.equals(resolve());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The receiver is left out of the hash, but equal members still hash alike because
        // equality also requires the same owner, name and signature.
        return (getOwner().hashCode() * 31 + getName().hashCode()) * 31 +
                getSignature().hashCode();
    }

    /**
     * Returns a reflection object representing this callable object.
     */
    protected Invocable getReflectionDelegate() {
        // A synthetic member has no reflection delegate, so the call throws.
        if (synthetic) {
            throw new UnsupportedOperationException(
                    "Kotlin reflection is not yet supported for synthetic Java properties"
            );
        }
        return (Invocable) super.getReflected();
    }

    @Override
    public String toString() {
        final ReflectedCallable reflected = resolve();
        // A synthetic member always gets the fallback text because resolve returns this.
        if (reflected != this) {
            return reflected.toString();
        }
        return "property " + getName() + " (Kotlin reflection is not available)";
    }

}
