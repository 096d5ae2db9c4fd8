package kotlinx;

/**
 * Stand-in for kotlinx.coroutines' LockFreeLinkedListNode, here a plain (locked) doubly linked
 * node. An unlinked node points at itself.
 */
public class LockFreeLinkedListNode {
    LockFreeLinkedListNode next = this;
    LockFreeLinkedListNode prev = this;

    /**
     * Unlinks this node from its list; false when it is in none.
     */
    public boolean remove() {
        synchronized (LockFreeLinkedListNode.class) {
            if (next == this) {
                return false;
            }
            prev.next = next;
            next.prev = prev;
            next = this;
            prev = this;
            return true;
        }
    }
}
