/*
 * Shared no-op handle: dispose does nothing, getParent reports no parent job, and childCancelled
 * returns false, so it does not handle a child's cancellation. The only instance is made when the
 * class loads.
 */
package unnamed;

import kotlinx.coroutines.ChildHandle;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Job;

public final class NonDisposableHandle implements DisposableHandle, ChildHandle {
    public static final NonDisposableHandle INSTANCE;
    
    private NonDisposableHandle() {}
    
    @Override
    public Job getParent () {
        return null;
    }
    
    @Override
    public boolean childCancelled (Throwable exception) {
        return false;
    }
    
    @Override
    public void dispose () {
    }
    
    @Override
    public String toString () {
        return "NonDisposableHandle";
    }
    
    static {
        INSTANCE = new NonDisposableHandle();
    }
}
