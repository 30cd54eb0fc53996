package unnamed;

import java.lang.ref.WeakReference;

public abstract class WeakHolder
{
    public static final DialogHelper2 resolveReferenceOf(final WeakHolder holder) {
        return holder.resolveReference();
    }
    
    protected final DialogHelper2 resolveReference() {
        // Returns null once the referent has been collected, so callers must check for null.
        return (DialogHelper2)this.getReference().get();
    }
    
    public abstract WeakReference getReference();
}
