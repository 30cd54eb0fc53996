/*
 * Mutable holder for a QueueSettings state, an item list and an int count, starting with a default
 * QueueSettings, an empty list and zero.
 */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class StateHolder
{
    private int count;
    private QueueSettings state;
    private List items;
    
    public StateHolder() {
        this.state = new QueueSettings();
        this.items = CollectionsKt.emptyList();
    }
    
    public final int getCount() {
        return this.count;
    }
    
    public final List getItems() {
        return this.items;
    }
    
    public final QueueSettings getState() {
        return this.state;
    }
    
    public final void setCount(final int count) {
        this.count = count;
    }
    
    /**
     * Stores the caller's list reference as given; the initial empty list is read-only, so it must
     * be replaced here rather than added to.
     */
    public final void setItems(final List items) {
        Intrinsics.checkNotNullParameter((Object)items, "<set-?>");
        this.items = items;
    }
    
    public final void setState(final QueueSettings state) {
        Intrinsics.checkNotNullParameter((Object)state, "<set-?>");
        this.state = state;
    }
}
