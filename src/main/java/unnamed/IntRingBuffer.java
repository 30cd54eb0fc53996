/*
 * Growable FIFO queue of primitive ints kept in a circular array whose length is always a power of
 * two, so indices wrap with a bitwise AND against mask. Values are appended at tail and taken from
 * head, and head equal to tail means empty.
 */
package unnamed;

public final class IntRingBuffer {
    private int[] elements;
    private int head;
    private int tail;
    private int mask;

    public IntRingBuffer() {
        this(8);
    }

    public IntRingBuffer(int initialCapacity) {
        if (initialCapacity < 1) {
            throw new IllegalArgumentException("capacity must be >= 1");
        }
        if (initialCapacity > 1 << 30) {
            throw new IllegalArgumentException("capacity must be <= 2^30");
        }
        // Rounds a capacity that is not a power of two upward: 5 gives highestOneBit(4) = 4,
        // shifted to 8, so mask becomes 7.
        int bitCount = Integer.bitCount(initialCapacity);
        if (bitCount != 1) {
            // isn't a power of 2
            int i = initialCapacity - 1;
            int tmp = Integer.highestOneBit(i);
            initialCapacity = tmp << 1;
        }
        this.mask = initialCapacity - 1;
        this.elements = new int[initialCapacity];
    }

    /**
     * Fullness is detected right after the write, when tail catches up with head, and the buffer
     * grows at once, so head == tail never means full between calls.
     */
    public void addLast(int value) {
        elements[tail] = value;
        tail = (tail + 1) & mask;
        if (tail == head) {
            grow();
        }
    }

    public void clear() {
        tail = head;
    }

    /**
     * Unrolls the wrapped contents into a double-size array in FIFO order. With capacity 8 and
     * head 3, slots 3..7 go to 0..4 and slots 0..2 go to 5..7, then tail becomes 8. Doubling 2^30
     * overflows to a negative value, which is rejected.
     */
    private void grow() {
        int capacity = elements.length;
        int r = capacity - head;

        int newCapacity = capacity << 1;
        if (newCapacity < 0) {
            throw new RuntimeException("Max array capacity exceeded");
        }
        int[] newElements = new int[newCapacity];
        System.arraycopy(elements, head, newElements, 0, r);
        System.arraycopy(elements, 0, newElements, r, head);
        elements = newElements;
        head = 0;
        tail = capacity;
        mask = newCapacity - 1;
    }

    public boolean isEmpty() {
        return head == tail;
    }

    public int removeFirst() {
        if (head == tail) {
            throw new ArrayIndexOutOfBoundsException();
        }
        int result = elements[head];
        head = (head + 1) & mask;
        return result;
    }
}
