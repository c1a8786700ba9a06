/*
 * Hands elements from one producer thread to one consumer thread through a ring of atomic slots,
 * where a null slot means free. Each side advances only its own index. offer fills the slot at the
 * producer index and then publishes the index. poll takes the slot at the consumer index, advances
 * the index and then nulls the slot. Positions wrap by masking the index with the power-of-two
 * length minus one.
 */
package app.queue;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReferenceArray;

/**
 * Bounded single-producer single-consumer queue backed by an atomic array.
 */
public final class SpscArrayQueue<E> extends AtomicReferenceArray<E> implements SimplePlainQueue<E> {
    private static final Integer MAX_LOOKAHEAD_STEP = Integer.getInteger("jctools.spsc.max.lookahead.step", 4096);
    final int lookAheadStep;
    /**
     * Field initializers run after the super constructor, so length() is already the rounded size.
     * With capacity 10 the array has 16 slots and mask is 15, so index 17 maps to slot 1.
     */
    final int mask = this.length() - 1;
    final AtomicLong producerIndex = new AtomicLong();
    final AtomicLong consumerIndex = new AtomicLong();

    long producerLimit;

    public SpscArrayQueue(int capacity) {
        super(io.reactivex.rxjava3.internal.util.Pow2.roundToPowerOfTwo(capacity));
        // The step comes from the requested capacity, not the rounded one, so capacity 10 gives a
        // step of 2.
        this.lookAheadStep = Math.min(capacity / 4, MAX_LOOKAHEAD_STEP);
    }

    int index(long index) {
        return (int)index & this.mask;
    }

    int maskedIndex(long index, int mask) {
        return (int) index & mask;
    }

    E elementAt(int index) {
        return this.get(index);
    }

    @Override
    public void clear() {
        while (poll() != null || !this.isEmpty()) ;
    }

    void setConsumerIndex(long newValue) {
        this.consumerIndex.lazySet(newValue);
    }

    void setElement(int index, E free) {
        this.lazySet(index, free);
    }

    void setProducerIndex(long newValue) {
        this.producerIndex.lazySet(newValue);
    }

    @Override
    public boolean isEmpty() {
        return this.producerIndex.get() == this.consumerIndex.get();
    }

    @Override
    public boolean offer(E e) {
        if (null == e) {
            throw new NullPointerException("Null is not a valid element");
        } else {
            long p = this.producerIndex.get();
            int pi = this.maskedIndex(p, this.mask);
            // Once past the known free range, probe a slot further ahead before checking the current one
            if (p >= this.producerLimit) {
                long lookAheadElementIndex = p + (long)this.lookAheadStep;
                if (this.elementAt(this.maskedIndex(lookAheadElementIndex, this.mask)) == null) {
                    this.producerLimit = lookAheadElementIndex;
                } else if (this.elementAt(pi) != null) {
                    return false;
                }
            }

            setElement(pi, e);
            this.setProducerIndex(p + 1L);
            return true;
        }
    }

    @Override
    public E poll() {
        long ci = this.consumerIndex.get();
        int myIndex = this.index(ci);
        E element = this.elementAt(myIndex);
        if (element == null) {
            return null;
        } else {
            this.setConsumerIndex(ci + 1L);
            setElement(myIndex, null);
            return element;
        }
    }

}
