/*
 * Base for holders that keep a DialogHelper2 behind a WeakReference supplied by subclasses;
 * resolveReference returns null once the referent has been collected.
 */
package unnamed;

import java.lang.ref.WeakReference;

public abstract class WeakHolder<V extends DialogHelper2>
{
    public static final DialogHelper2 resolveReferenceOf(final WeakHolder holder) {
        return holder.resolveReference();
    }
    
    protected final V resolveReference() {
        return (V) this.getReference().get();
    }
    
    public abstract WeakReference getReference();
}
