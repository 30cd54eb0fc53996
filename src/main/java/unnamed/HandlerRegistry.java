/*
 * Thread-safe list that maps classes to FileSaver handlers. A lookup returns the first registered
 * handler whose type is the given class or a supertype of it, or null when none matches.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class HandlerRegistry {
    private final List<Entry> entries = new ArrayList<>();

    /**
     * Duplicates are kept, and order decides: an earlier entry for a supertype wins over a later
     * entry for the exact class.
     */
    public synchronized void register(Class<?> cls, FileSaver fileSaver) {
        entries.add(new Entry(cls, fileSaver));
    }

    public synchronized FileSaver find(Class<?> cls) {
        for (Entry entry : entries) {
            if (entry.matches(cls)) {
                return entry.handler;
            }
        }
        return null;
    }

    private static final class Entry {
        private final Class<?> type;
        final FileSaver handler;

        Entry(Class<?> type, FileSaver handler) {
            this.type = type;
            this.handler = handler;
        }

        boolean matches(Class<?> cls) {
            return type.isAssignableFrom(cls);
        }
    }
}
