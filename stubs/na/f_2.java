package na;

/**
 * Stand-in for kotlinx.coroutines' LockFreeLinkedListNode, here a plain (locked) doubly linked
 * node. An unlinked node points at itself.
 */
public class f_2 {
    f_2 next = this;
    f_2 prev = this;

    /**
     * Unlinks this node from its list; false when it is in none.
     */
    public boolean l() {
        synchronized (f_2.class) {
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
