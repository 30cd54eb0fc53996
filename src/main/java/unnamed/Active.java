/*
 * Provides one shared NotCompleted marker whose string form is "Active", created once when the
 * class loads.
 */
package unnamed;

import kotlinx.coroutines.NotCompleted;

final class Active implements NotCompleted {
    public static final Active INSTANCE;
    
    private Active() {}
    
    @Override
    public String toString () {
        return "Active";
    }
    
    static {
        INSTANCE = new Active();
    }
}
