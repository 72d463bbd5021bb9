/*
 * Keeps failure and success tallies in AtomicIntegers, so threads can update them without locking.
 * Successes only ever grow, while the failure tally can be set back to zero.
 */
package reporting;

import java.util.concurrent.atomic.AtomicInteger;

public final class CounterPair
{

    public CounterPair()
    {
        failureCount = new AtomicInteger();
        successCount = new AtomicInteger();
    }

    public void recordFailure()
    {
        failureCount.getAndIncrement();
    }

    public void recordSuccess()
    {
        successCount.getAndIncrement();
    }

    public void resetFailureCount()
    {
        failureCount.set(0);
    }

    private final AtomicInteger failureCount;
    private final AtomicInteger successCount;
}
