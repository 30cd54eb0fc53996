/*
 * Array-backed binary min-heap of HeapNode, ordered by each node's compareTo. Every node stores
 * its heap and its array index, so it can be removed without a search. add, removeAt and the sift
 * helpers take no lock themselves, while peekLocked, remove and removeFirst synchronize on the
 * heap. The size is a volatile field written through an atomic updater, so size and isEmpty can be
 * read without the lock.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public class ThreadSafeHeap {
    /**
     * The field name given here must match the volatile int field declared below.
     */
    final private static AtomicIntegerFieldUpdater sizeUpdater =
            AtomicIntegerFieldUpdater.newUpdater(ThreadSafeHeap.class, "_size");
    private HeapNode[] heap;
    private volatile int _size;

    /**
     * Creates a 4-slot array on first use and doubles it when full. For example, with 4 nodes in 4
     * slots, the next add copies them into an 8-slot array.
     */
    private final HeapNode[] ensureCapacity() {
        HeapNode[] heapNodeArr = this.heap;
        if (heapNodeArr == null) {
            heapNodeArr = new HeapNode[4];
            this.heap = heapNodeArr;
        } else if (size() >= heapNodeArr.length) {
            Object[] copyOf = Arrays.copyOf(heapNodeArr, size() * 2);
            Intrinsics.checkNotNullExpressionValue(copyOf, "copyOf(this, newSize)");
            heapNodeArr = (HeapNode[]) copyOf;
            this.heap = heapNodeArr;
        }
        return heapNodeArr;
    }

    private final void setSize(int i) {
        sizeUpdater.set(this, i);
    }

    /**
     * Moves the node at i down while a child is smaller, swapping it with the smaller child. The
     * children of i are at 2i+1 and 2i+2, so i = 1 has children at 3 and 4.
     */
    private final void siftDown(int i) {
        while (true) {
            int i2 = (i * 2) + 1;
            if (i2 < size()) {
                HeapNode[] heapNodeArr = this.heap;
                Intrinsics.checkNotNull(heapNodeArr);
                int i3 = i2 + 1;
                if (i3 < size()) {
                    HeapNode heapNode = heapNodeArr[i3];
                    Intrinsics.checkNotNull(heapNode);
                    HeapNode heapNode2 = heapNodeArr[i2];
                    Intrinsics.checkNotNull(heapNode2);
                    if (((Comparable) heapNode).compareTo(heapNode2) < 0) {
                        // The right child is chosen only when it is strictly smaller, so ties go
                        // to the left child.
                        i2 = i3;
                    }
                }
                HeapNode heapNode3 = heapNodeArr[i];
                Intrinsics.checkNotNull(heapNode3);
                HeapNode heapNode4 = heapNodeArr[i2];
                Intrinsics.checkNotNull(heapNode4);
                // Stops once the parent is not greater than the chosen child, so equal nodes are
                // never swapped.
                if (((Comparable) heapNode3).compareTo(heapNode4) > 0) {
                    swap(i, i2);
                    i = i2;
                } else {
                    return;
                }
            } else {
                return;
            }
        }
    }

    /**
     * Moves the node at i up while its parent at (i-1)/2 is greater. For example, from i = 5 it
     * compares with index 2, then with index 0.
     */
    private final void siftUp(int i) {
        while (i > 0) {
            HeapNode[] heapNodeArr = this.heap;
            Intrinsics.checkNotNull(heapNodeArr);
            int i3 = (i - 1) / 2;
            HeapNode heapNode = heapNodeArr[i3];
            Intrinsics.checkNotNull(heapNode);
            HeapNode heapNode2 = heapNodeArr[i];
            Intrinsics.checkNotNull(heapNode2);
            if (((Comparable) heapNode).compareTo(heapNode2) > 0) {
                swap(i, i3);
                i = i3;
            } else {
                return;
            }
        }
    }

    private final void swap(int i, int i2) {
        HeapNode[] heapNodeArr = this.heap;
        Intrinsics.checkNotNull(heapNodeArr);
        HeapNode heapNode = heapNodeArr[i2];
        Intrinsics.checkNotNull(heapNode);
        HeapNode heapNode2 = heapNodeArr[i];
        Intrinsics.checkNotNull(heapNode2);
        heapNodeArr[i] = heapNode;
        heapNodeArr[i2] = heapNode2;
        // Each swap updates both nodes' stored indexes, which keeps getIndex in step with the
        // array so remove finds the right slot.
        heapNode.setIndex(i);
        heapNode2.setIndex(i2);
    }

    public final void add(HeapNode heapNode) {
        // The node is appended at the old size, its index is recorded, and it is sifted up to
        // restore heap order.
        heapNode.setHeap(this);
        HeapNode[] ensureCapacity = ensureCapacity();
        int size = size();
        setSize(size + 1);
        ensureCapacity[size] = heapNode;
        heapNode.setIndex(size);
        siftUp(size);
    }

    /**
     * Returns the smallest node. It returns null before any add, and also after the heap is
     * emptied, because removing the last node clears slot 0.
     */
    public final HeapNode peek() {
        HeapNode[] heapNodeArr = this.heap;
        if (heapNodeArr != null) {
            return heapNodeArr[0];
        }
        return null;
    }

    public final int size() {
        return sizeUpdater.get(this);
    }

    public final boolean isEmpty() {
        return size() == 0;
    }

    public final HeapNode peekLocked() {
        HeapNode peek;
        synchronized (this) {
            peek = peek();
        }
        return peek;
    }

    /**
     * A node with no heap is treated as already removed, and false is returned.
     */
    public final boolean remove(HeapNode heapNode) {
        boolean z;
        synchronized (this) {
            if (heapNode.getHeap() == null) {
                z = false;
            } else {
                removeAt(heapNode.getIndex());
                z = true;
            }
        }
        return z;
    }

    /**
     * Precondition: the array exists and 0 <= i < size. The last node is moved into slot i and
     * sifted in whichever direction it needs. The removed node is then detached by clearing its
     * heap and setting its index to -1.
     */
    public final HeapNode removeAt(int i) {
        HeapNode[] heapNodeArr = this.heap;
        Intrinsics.checkNotNull(heapNodeArr);
        // After the decrement, size() is the index of the last node, which is where the removed
        // node ends up after the swap.
        setSize(size() - 1);
        if (i < size()) {
            swap(i, size());
            int i2 = (i - 1) / 2;
            // The root has no parent, so the moved-in node can only go down.
            if (i <= 0) {
                siftDown(i);
            } else {
                HeapNode heapNode = heapNodeArr[i];
                Intrinsics.checkNotNull(heapNode);
                HeapNode heapNode2 = heapNodeArr[i2];
                Intrinsics.checkNotNull(heapNode2);
                // A moved-in node smaller than its parent goes up; otherwise it may need to go
                // down. For example, removing index 3 from 6 nodes moves index 5 into slot 3 and
                // compares it with index 1.
                if (((Comparable) heapNode).compareTo(heapNode2) < 0) {
                    swap(i, i2);
                    siftUp(i2);
                } else {
                    siftDown(i);
                }
            }
        }
        HeapNode heapNode3 = heapNodeArr[size()];
        Intrinsics.checkNotNull(heapNode3);
        heapNode3.setHeap(null);
        heapNode3.setIndex(-1);
        // Clears the vacated slot so the array keeps no reference to the removed node.
        heapNodeArr[size()] = null;
        return heapNode3;
    }

    public final HeapNode removeFirst() {
        HeapNode heapNode;
        synchronized (this) {
            // An empty heap gives null instead of calling removeAt.
            heapNode = size() > 0 ? removeAt(0) : null;
        }
        return heapNode;
    }
}
