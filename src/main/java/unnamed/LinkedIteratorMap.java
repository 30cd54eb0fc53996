/*
 * An insertion-ordered map kept as a doubly linked list of Node entries, where lookups are a
 * linear scan by key. Every iterator it hands out is registered in a WeakHashMap. Before remove
 * unlinks a node, it notifies each registered iterator so the iterator can move off that node, and
 * iterators nobody references any more can drop out of the registry. Ascending and descending
 * iterators stop at the end node captured when they were made. ExternalIterator reads successor
 * links lazily, so it also reaches entries appended later.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

/** @noinspection all*/
public class LinkedIteratorMap implements Iterable<Map.Entry> {

    public class ExternalIterator extends RemovalListener implements Iterator<Map.Entry> {

        /**
         * While true, the next call to next() starts from the current head; this is also how a
         * removal of the first returned node rewinds the iterator.
         */
        private boolean atStart = true;

        /**
         * Holds the node last returned, not the one to return next.
         */
        private Node next;

        ExternalIterator() {
        }

        @Override
        public boolean hasNext() {
            if (atStart) {
                return LinkedIteratorMap.this.head != null;
            }
            // Reads the successor at call time, so a node appended after the last returned one is
            // still found.
            return next != null && next.next != null;
        }

        @Override
        public Map.Entry next() {
            if (atStart) {
                atStart = false;
                next = LinkedIteratorMap.this.head;
            } else {
                next = next != null ? next.next : null;
            }
            return next;
        }

        @Override
        void onNodeRemoved(Node n) {
            // Notification comes before unlinking, so next.prev is still valid here. Example: with
            // A, B, C and B last returned, removing B sets next to A, and the following next()
            // returns A.next, which is C once B is unlinked. If there is no predecessor, the
            // iterator goes back to its start state and resumes from head.
            if (n == next) {
                next = next.prev;
                atStart = next == null;
            }
        }
    }

    public abstract static class RemovalListener {
        /**
         * Called by remove on each registered iterator while the removed node's links are still
         * intact.
         */
        abstract void onNodeRemoved(Node n);
    }

    /**
     * Iterates forward: prevOf, which is used to pull the end back after a removal, walks to the
     * previous node.
     */
    static class AscendingIterator extends LinkedIterator {
        AscendingIterator(Node start, Node expectedEnd) {
            super(start, expectedEnd);
        }
        @Override
        Node prevOf(Node n) { return n.prev; }
        @Override
        Node nextOf(Node n) { return n.next; }
    }

    /**
     * Swaps the directions, so iteration moves toward head and a removed end is pulled back toward
     * tail.
     */
    private static class DescendingIterator extends LinkedIterator {
        DescendingIterator(Node start, Node expectedEnd) {
            super(start, expectedEnd);
        }

        @Override
        Node prevOf(Node n) {
            return n.next;
        }

        @Override
        Node nextOf(Node n) {
            return n.prev;
        }
    }

    /**
     * Package-visible because ExternalIterator reads it directly.
     */
    Node head;

    private Node tail;

    /**
     * Keys are the live iterators and the Boolean values are never read; weak keys let iterators
     * that are no longer referenced be collected.
     */
    private final WeakHashMap iterators = new WeakHashMap();
    private int size = 0;

    private abstract static class LinkedIterator extends RemovalListener implements Iterator<Map.Entry> {
        /**
         * The next node to return; null means iteration has finished.
         */
        Node current;
        /**
         * The last node in this iterator's range.
         */
        Node end;

        LinkedIterator(Node start, Node expectedEnd) {
            end = expectedEnd;
            current = start;
        }

        @Override
        public boolean hasNext() {
            return current != null;
        }

        @Override
        public Map.Entry next() {
            Map.Entry result = current;
            current = advance();
            return result;
        }

        private Node advance() {
            // Stops after the end node is returned, or when a removal has emptied the range.
            if (current == end || end == null) {
                return null;
            }
            return nextOf(current);
        }

        abstract Node prevOf(Node n);
        abstract Node nextOf(Node n);

        @Override
        public void onNodeRemoved(Node n) {
            // the removed node is both the current and the end: nothing is left to iterate
            if (end == n && n == current) {
                current = null;
                end = null;
            }
            // removed the end, so move the end pointer back one node
            if (end == n) {
                // Example: ascending over A, B, C with current B, removing C moves end back to B,
                // so B is returned and iteration then stops.
                end = prevOf(end);
            }
            // removed the current, move to the following node
            if (current == n) {
                // nextOf still sees the removed node's links, because remove unlinks it only after
                // notifying every iterator.
                current = advance();
            }
        }
    }

    public Map.Entry eldest() {
        // Returns null when the map is empty.
        return this.head;
    }

    public Iterator descendingIterator() {
        // Walks from tail to head and is registered so that later removals adjust it.
        Iterator iterator = new DescendingIterator(this.tail, this.head);
        this.iterators.put(iterator, false);
        return iterator;
    }

    protected Node find(Object obj) {
        for(Node min = this.head; min != null; min = min.next) {
            // Compares using the stored key's equals, so each lookup is linear in the number of
            // entries.
            if (min.key.equals(obj)) {
                return min;
            }
        }
        return null;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LinkedIteratorMap)) {
            return false;
        }
        LinkedIteratorMap safeIterableMap = (LinkedIteratorMap) obj;
        // Comparing sizes first rejects maps of different length without walking them.
        if (size() != safeIterableMap.size()) {
            return false;
        }
        Iterator it = iterator();
        Iterator it2 = safeIterableMap.iterator();
        while (it.hasNext() && it2.hasNext()) {
            Map.Entry next = (Map.Entry) it.next();
            Object next2 = it2.next();
            // Node.equals accepts only another Node with an equal key and value, so two maps are
            // equal only when they hold the same entries in the same order.
            if ((next == null && next2 != null) || (next != null && !next.equals(next2))) {
                return false;
            }
        }
        if (it.hasNext() || it2.hasNext()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Iterator it = iterator();
        int i = 0;
        while (it.hasNext()) {
            // The sum of each entry's key-hash XOR value-hash doesn't depend on order, which still
            // agrees with equals, because equal maps hold equal entries.
            i += ((Map.Entry) it.next()).hashCode();
        }
        return i;
    }

    public ExternalIterator iteratorWithAdditions() {
        // Use this when entries may be appended during the walk.
        ExternalIterator ascendingIterator = new ExternalIterator();
        iterators.put(ascendingIterator, Boolean.FALSE);
        return ascendingIterator;
    }

    @Override
    public Iterator iterator() {
        // The tail is captured now, so entries appended after creation aren't visited.
        Iterator ascendingIterator = new AscendingIterator(head, tail);
        iterators.put(ascendingIterator, Boolean.FALSE);
        return ascendingIterator;
    }

    public Map.Entry newest() {
        return this.tail;
    }

    /**
     * Appends without checking for an existing key; putIfAbsent does that check first.
     */
    Node append(Object obj, Object obj2) {
        Node node = new Node(obj, obj2);
        this.size++;
        if (this.tail == null) {
            this.head = node;
            this.tail = node;
        } else {
            this.tail.next = node;
            node.prev = this.tail;
            this.tail = node;
        }
        return node;
    }

    public Object putIfAbsent(Object key, Object value) {
        Node find = find(key);
        if (find != null) {
            // An existing key keeps its old value, and that old value is returned.
            return find.value;
        }
        append(key, value);
        return null;
    }

    public Object remove(Object key) {
        Node find = find(key);
        if (find == null) {
            return null;
        }
        // Iterators are told before the links change, so they can still step to the removed node's
        // neighbours.
        this.size--;
        if (!this.iterators.isEmpty()) {
            Iterator it = this.iterators.keySet().iterator();
            while (it.hasNext()) {
                ((RemovalListener) it.next()).onNodeRemoved(find);
            }
        }
        if (find.prev != null) {
            find.prev.next = find.next;
        } else {
            this.head = find.next;
        }
        if (find.next != null) {
            find.next.prev = find.prev;
        } else {
            this.tail = find.prev;
        }
        // Clearing the removed node's links keeps it from pointing back into the list.
        find.next = null;
        find.prev = null;
        return find.value;
    }

    public int size() {
        return this.size;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        Iterator it = iterator();
        while (it.hasNext()) {
            sb.append(((Map.Entry) it.next()).toString());
            if (it.hasNext()) {
                sb.append(", ");
            }
        }
        sb.append("]");
        return sb.toString();
    }

    /**
     * Each node is itself the Map.Entry handed out by iterators. Its key and value are final and
     * setValue throws.
     */
    static class Node implements Map.Entry {
        final Object key;
        Node next;
        Node prev;
        final Object value;

        Node(Object key, Object value) {
            this.key = key;
            this.value = value;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Node)) {
                return false;
            }
            Node node = (Node) obj;
            return this.key.equals(node.key) && this.value.equals(node.value);
        }

        @Override
        public Object getKey() {
            return this.key;
        }

        @Override
        public Object getValue() {
            return this.value;
        }

        @Override
        public int hashCode() {
            // Combines key and value hashes by XOR, the same formula Map.Entry specifies.
            return this.key.hashCode() ^ this.value.hashCode();
        }

        @Override
        public Object setValue(Object obj) {
            throw new UnsupportedOperationException("An entry modification is not supported");
        }

        @Override
        public String toString() {
            return key + "=" + value;
        }
    }
}
