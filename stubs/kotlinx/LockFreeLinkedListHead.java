package kotlinx;

/**
 * Stand-in for kotlinx.coroutines' LockFreeLinkedListHead: the head of a circular list of nodes.
 */
public class LockFreeLinkedListHead extends LockFreeLinkedListNode {
    public final void addLast(LockFreeLinkedListNode node) {
        synchronized (LockFreeLinkedListNode.class) {
            node.prev = prev;
            node.next = this;
            prev.next = node;
            prev = node;
        }
    }
}
