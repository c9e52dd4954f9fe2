/*
 * Wraps an AtomicInteger so several threads can count up and down atomically without locks.
 */
package counter;

import java.util.concurrent.atomic.AtomicInteger;

public final class AtomicCounter {
    private final AtomicInteger count;

    public AtomicCounter(int initialValue) {
        this.count = new AtomicInteger(initialValue);
    }

    public final int decrement() {
        // Returns the new value; at Integer.MIN_VALUE it wraps to Integer.MAX_VALUE.
        return count.decrementAndGet();
    }

    public final int getCount() {
        return count.get();
    }

    public final int increment() {
        // Returns the new value, e.g. 1 after starting from 0.
        return count.incrementAndGet();
    }
}
