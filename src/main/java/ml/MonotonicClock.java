/*
 * Shared time source measuring nanoseconds elapsed since startNanos, which System.nanoTime()
 * supplies once when the class is initialized. Readings are relative to that start, so they
 * compare only within one process and ignore wall-clock changes.
 */
package ml;

import kotlin.time.DurationUnit;

import kotlin.SinceKotlin;
import org.jetbrains.annotations.NotNull;

/**
 * 基于 System.nanoTime() 的单调时间源
 */
@SinceKotlin(version = "1.3")
public final class MonotonicClock implements s_2.c_2 {
    @NotNull
    public static final MonotonicClock INSTANCE = new MonotonicClock();
    public static final long startNanos = System.nanoTime();

    private final long elapsedNanos() {
        // Subtracting keeps the result right even if raw nanoTime values are negative or wrap,
        // since only differences between them are meaningful.
        return System.nanoTime() - startNanos;
    }

    @Override
    public e a() {
        return s_2.b.a_2.f(this.elapsed());
    }

    public final long durationBetween(long mark1, long mark2) {
        return s_2.b.a_2.k(m_2.d(mark1, DurationUnit.NANOSECONDS, mark2));
    }

    public final long convertTo(long duration, long unit) {
        return m_2.h(duration, unit, DurationUnit.NANOSECONDS);
    }

    public final long elapsedSince(long unit) {
        return m_2.f(this.elapsedNanos(), unit, DurationUnit.NANOSECONDS);
    }

    public long elapsed() {
        return s_2.b.a_2.k(this.elapsedNanos());
    }

    @Override
    @NotNull
    public String toString() {
        return "TimeSource(System.nanoTime())";
    }
}
