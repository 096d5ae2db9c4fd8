package na;

/**
 * Stand-in for kotlinx.coroutines' LockFreeLinkedListHead: the head of a circular list of nodes.
 */
public class d extends f_2 {
    public final void addLast(f_2 node) {
        synchronized (f_2.class) {
            node.prev = prev;
            node.next = this;
            prev.next = node;
            prev = node;
        }
    }
}
