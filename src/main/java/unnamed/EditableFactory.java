/*
 * Process-wide Editable.Factory that, when android.text.DynamicLayout$ChangeWatcher can be loaded,
 * creates editables through EditableCompat.newWatchableEditable with that class, and otherwise
 * falls back to the platform default. The class lookup happens in the private constructor, which
 * getInstance runs at most once.
 */
package unnamed;

import android.text.Editable;

final class EditableFactory extends Editable.Factory
{
    private static final Object lock;
    private static volatile Editable.Factory sInstance;
    private static Class sWatcherClass;
    
    static {
        lock = new Object();
    }
    
    private EditableFactory() {
        try {
            EditableFactory.sWatcherClass = Class.forName("android.text.DynamicLayout$ChangeWatcher", false, EditableFactory.class.getClassLoader());
        }
        catch (Throwable t) {
            // Watcher class unavailable; the default editable is used instead.
        }
    }
    
    public static Editable.Factory getInstance() {
        // Double-checked locking; sInstance is volatile so another thread never sees a half-built
        // factory, and the lock is taken only until the first instance exists.
        if (EditableFactory.sInstance == null) {
            synchronized (EditableFactory.lock) {
                if (EditableFactory.sInstance == null) {
                    EditableFactory.sInstance = new EditableFactory();
                }
            }
        }
        return EditableFactory.sInstance;
    }
    
    @Override
    public Editable newEditable(final CharSequence charSequence) {
        final Class sWatcherClass = EditableFactory.sWatcherClass;
        if (sWatcherClass != null) {
            return EditableCompat.newWatchableEditable(sWatcherClass, charSequence);
        }
        return super.newEditable(charSequence);
    }
}
