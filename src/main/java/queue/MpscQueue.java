/*
 * Unbounded linked queue where several threads may offer and one thread polls. It is a chain of
 * LinkedNode starting at a stub node that holds no value. offer atomically swaps its new node in
 * as producerNode, then links the old tail to it. poll follows the next link from consumerNode,
 * takes that node's value and makes that node the new stub. Both references start at the same
 * stub, so the queue is empty when they are equal.
 */
package queue;

import app.queue.SimplePlainQueue;

import java.util.concurrent.atomic.AtomicReference;

public final class MpscQueue<T> implements SimplePlainQueue<T> {

    private final AtomicReference<LinkedNode<T>> producerNode;

    private final AtomicReference<LinkedNode<T>> consumerNode;

    public MpscQueue() {
        producerNode = new AtomicReference<>();
        consumerNode = new AtomicReference<>();
        // The stub holds no value. poll always reads the node after consumerNode, so a stub's
        // value is never returned.
        LinkedNode<T> node = new LinkedNode<>();
        setConsumerNode(node);
        xchgProducerNode(node);
    }

    LinkedNode<T> lvConsumerNode() {
        return consumerNode.get();
    }

    LinkedNode<T> consumerNode() {
        return consumerNode.get();
    }

    LinkedNode<T> producerNode() {
        return producerNode.get();
    }

    /**
     * Polls until poll returns null or the queue reads as empty. For example, with A and B queued
     * it takes A, sees the queue is not empty, takes B, and stops.
     */
    @Override
    public void clear() {
        while (poll() != null && !isEmpty()) ;
    }

    void setConsumerNode(LinkedNode<T> node) {
        // lazySet is an ordered write without a full fence. After construction only the polling
        // thread writes this reference, so no atomic swap is needed.
        consumerNode.lazySet(node);
    }

    LinkedNode<T> xchgProducerNode(LinkedNode<T> node) {
        return producerNode.getAndSet(node);
    }

    @Override
    public boolean isEmpty() {
        // A node swapped in by offer makes the queue non-empty at once, even before it is linked.
        return consumerNode() == producerNode();
    }

    @Override
    public boolean offer(T element) {
        // Null is refused because poll uses a null return to signal an empty queue.
        if (element == null)
            throw new NullPointerException("Null is not a valid element");
        LinkedNode<T> nextNode = new LinkedNode<>(element);
        // getAndSet gives each concurrent producer a different previous tail, so every new node is
        // linked from exactly one place.
        LinkedNode<T> prevProducerNode = xchgProducerNode(nextNode);
        // Between the swap and this link, the new node is reachable only through producerNode;
        // poll waits out that gap.
        prevProducerNode.setNext(nextNode);
        return true;
    }

    @Override
    public T poll() {
        LinkedNode<T> currConsumerNode = lvConsumerNode();
        LinkedNode<T> nextNode = currConsumerNode.getNext();
        if (nextNode == null) {
            // No next link and equal ends means nothing is queued or in flight.
            if (currConsumerNode == producerNode()) {
                return null;
            }
            // A producer has swapped in a new node but not linked it yet; spin until it is.
            do {
                nextNode = currConsumerNode.getNext();
            } while (nextNode == null);
        }
        // Clearing the value releases the element while the node itself stays on as the new stub.
        T value = nextNode.getAndNullValue();
        setConsumerNode(nextNode);
        return value;
    }

    /**
     * Extends AtomicReference so the node itself stores its next link, with no separate field.
     */
    static final class LinkedNode<E> extends AtomicReference<LinkedNode<E>> {

        private E value;

        LinkedNode() {
        }

        LinkedNode(E val) {
            setValue(val);
        }

        public E getAndNullValue() {
            E temp = getValue();
            setValue(null);
            return temp;
        }

        public E getValue() {
            return value;
        }

        public LinkedNode<E> getNext() {
            return get();
        }

        public void setNext(LinkedNode<E> newNext) {
            // An ordered write is enough because each node's next link is set only once, by the
            // producer that swapped it out.
            lazySet(newNext);
        }

        public void setValue(E value) {
            this.value = value;
        }
    }
}
