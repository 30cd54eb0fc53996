/*
 * Stores values keyed by timestamps in a circular pair of arrays. For a query time it hands back
 * the latest value whose key is not newer than that time. put keeps keys strictly increasing by
 * clearing everything on an older or equal key, grows the arrays when full, then appends at the
 * tail. get consumes entries from the head. All public methods are synchronized on the instance,
 * which guards head, size and both arrays.
 */
package unnamed;

import java.util.Arrays;

public final class TimedRingBuffer {
    /**
     * Index of the oldest entry; entries occupy head through head+size-1, modulo the capacity.
     */
    private int head;
    private long[] keys;
    private Object[] values;
    private int size;
    
    public TimedRingBuffer() {
        this(10);
    }
    
    public TimedRingBuffer(final int initialCapacity) {
        this.keys = new long[initialCapacity];
        this.values = newValues(initialCapacity);
    }
    
    private void insert(final long timeUs, final Object obj) {
        // Example: capacity 10, head 8 and size 3 place the new entry at index 1.
        final int tail = (this.head + this.size) % this.values.length;
        this.keys[tail] = timeUs;
        this.values[tail] = obj;
        ++this.size;
    }
    
    // Drops every entry when the new key is not newer than the newest stored one.
    private void evictExpired(final long timeUs) {
        if (this.size > 0) {
            final long newestKey = this.keys[(this.head + this.size - 1) % this.values.length];
            if (timeUs <= newestKey) {
                this.clear();
            }
        }
    }
    
    private void grow() {
        final int capacity = this.values.length;
        // Doubles capacity only when full. It copies head..end and then 0..head-1, so the oldest
        // entry lands at index 0. Example: capacity 4 with head 2 moves old slots 2,3,0,1 to new
        // slots 0,1,2,3.
        if (this.size < capacity) {
            return;
        }
        final int newCapacity = capacity * 2;
        final long[] newKeys = new long[newCapacity];
        final Object[] newValues = newValues(newCapacity);
        final int length = capacity - this.head;
        System.arraycopy(this.keys, this.head, newKeys, 0, length);
        System.arraycopy(this.values, this.head, newValues, 0, length);
        if (this.head > 0) {
            System.arraycopy(this.keys, 0, newKeys, length, this.head);
            System.arraycopy(this.values, 0, newValues, length, this.head);
        }
        this.keys = newKeys;
        this.values = newValues;
        this.head = 0;
    }
    
    private static Object[] newValues(final int size) {
        return new Object[size];
    }
    
    // Removes entries up to the given key and returns the last one removed.
    private Object poll(final long timeUs, final boolean onlyOlder) {
        Object result = null;
        long smallestDiff = Long.MAX_VALUE;
        while (this.size > 0) {
            final long diff = timeUs - this.keys[this.head];
            // With onlyOlder true, as get passes it, the loop stops at the first key greater than
            // timeUs. Example: keys 10, 20, 30 and timeUs 25 remove 10 and 20, return 20's value
            // and keep 30. smallestDiff matters only when onlyOlder is false.
            if (diff < 0L && (onlyOlder || -diff >= smallestDiff)) {
                break;
            }
            result = this.values[this.head];
            // Consumed slots are nulled so the array stops referencing removed values.
            this.values[this.head] = null;
            this.head = (this.head + 1) % this.values.length;
            --this.size;
            smallestDiff = diff;
        }
        return result;
    }
    
    public synchronized void put(final long timeUs, final Object obj) {
        this.evictExpired(timeUs);
        this.grow();
        this.insert(timeUs, obj);
    }
    
    public synchronized void clear() {
        this.head = 0;
        this.size = 0;
        // Keys are left in place; a size of 0 makes them unreachable.
        Arrays.fill(this.values, null);
    }
    
    public synchronized Object get(final long timeUs) {
        // Returns null when the buffer is empty or its oldest key is already newer than timeUs.
        return this.poll(timeUs, true);
    }
}
