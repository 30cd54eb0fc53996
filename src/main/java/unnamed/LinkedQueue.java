/*
 * Unbounded linked queue that many threads may offer to, while polling expects one thread at a
 * time. The head always points at a sentinel node whose value has already been consumed, and the
 * node after it holds the next element. offer links new nodes at the tail and poll moves the head
 * forward. The queue reads empty when head and tail are the same node.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class LinkedQueue implements ElementQueue {
    private final AtomicReference tail = new AtomicReference();
    private final AtomicReference head = new AtomicReference();

    /**
     * Starts with one empty sentinel as both head and tail, so isEmpty is true at first.
     */
    public LinkedQueue() {
        Node node = new Node();
        setHead(node);
        swapTail(node);
    }

    Node getHead() {
        return (Node) head.get();
    }

    Node getFirstNode() {
        return (Node) head.get();
    }

    Node getTail() {
        return (Node) tail.get();
    }

    /**
     * Keeps polling until poll returns null or the queue reads empty after a removal.
     */
    public void clear() {
        while (poll() != null && !isEmpty()) {
        }
    }

    void setHead(Node node) {
        head.lazySet(node);
    }

    Node swapTail(Node node) {
        return (Node) tail.getAndSet(node);
    }

    public boolean isEmpty() {
        return getFirstNode() == getTail();
    }

    /**
     * getAndSet gives each producer its own previous tail, which it then links to the new node.
     * Between those two steps the node is already the tail but cannot yet be reached from the
     * head.
     */
    public boolean offer(Object obj) {
        if (obj == null) {
            throw new NullPointerException("Null is not a valid element");
        }
        Node node = new Node(obj);
        swapTail(node).setNext(node);
        return true;
    }

    public Object poll() {
        Node first = getHead();
        Node x = first.getNext();
        if (x != null) {
            // consume clears the value, so this node, now the new sentinel, no longer holds on to
            // the element.
            Object oValue = x.consume();
            // The head moves with a plain lazySet and no compare-and-set, which is why only one
            // thread may poll at a time.
            setHead(x);
            return oValue;
        }
        // The tail has moved but its producer has not linked the node yet, so poll spins until the
        // link appears instead of reporting empty.
        if (first != getTail()) {
            do {
                x = first.getNext();
            } while (x == null);
            Object oValue2 = x.consume();
            setHead(x);
            return oValue2;
        }
        return null;
    }

    /**
     * The AtomicReference value inherited by the node is its link to the next node.
     */
    static final class Node extends AtomicReference {
        private static final long serialVersionUID = 2404266111789071508L;
        private Object value;

        Node() {
        }

        Node(Object oValue) {
            setValue(oValue);
        }

        public Object consume() {
            Object oValue = getValue();
            setValue(null);
            return oValue;
        }

        public Object getValue() {
            return this.value;
        }

        public Node getNext() {
            return (Node) get();
        }

        public void setNext(Node n) {
            lazySet(n);
        }

        public void setValue(Object oValue) {
            this.value = oValue;
        }
    }
}
