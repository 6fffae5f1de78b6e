/*
 * Adapts java.time.Duration to the kotlinx coroutine and Flow calls that take milliseconds. Every
 * wrapper converts through toLongMillis before delegating, so sampling, debounce, delay, select
 * timeouts and withTimeout all share the same clamping of tiny and huge durations. The suspend
 * wrappers follow the compiled Kotlin convention of taking a Continuation and returning either a
 * result or the suspension marker.
 */
package app.time;

import kotlin.coroutines.Continuation;

import java.time.Duration;
import java.time.temporal.ChronoUnit;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.FlowPreview;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.TimeoutKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlinx.coroutines.selects.SelectBuilder;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.selects.OnTimeoutKt;

public final class DurationUtilsKt {
    /**
     * 转换为毫秒数，非正数为 0，不足 1 毫秒取 1，溢出时取 Long.MAX_VALUE
     */
    public static final long toLongMillis(Duration duration) {
        // Negative and zero durations both map to 0 rather than throwing.
        if (duration.compareTo(Duration.ZERO) <= 0) {
            return 0;
        }
        // This check runs before toMillis, which would truncate a positive value such as 500
        // microseconds down to 0 and so turn a short wait into no wait at all.
        if (duration.compareTo(ChronoUnit.MILLIS.getDuration()) <= 0) {
            return 1;
        }
        // Long.MAX_VALUE milliseconds equals 9223372036854775 seconds plus 807000000 nanoseconds.
        // At or beyond that point, for example ofSeconds(9223372036854775, 807000000), toMillis
        // would overflow and throw ArithmeticException, so the result saturates instead.
        if (duration.getSeconds() >= 9223372036854775L && (duration.getSeconds() != 9223372036854775L || duration.getNano() >= 807000000)) {
            return Long.MAX_VALUE;
        }
        return duration.toMillis();
    }

    @FlowPreview
    @NotNull
    public static final <T> Flow<T> sampleFlow(@NotNull Flow<? extends T> flow, @NotNull Duration duration) {
        return FlowKt.sample(flow, toLongMillis(duration));
    }

    @Nullable
    public static final Object delayFor(@NotNull Duration duration, @NotNull Continuation<? super Unit> continuation) {
        Object result = DelayKt.delay(toLongMillis(duration), continuation);
        // If delay actually suspended, its suspension marker is passed up so the caller suspends
        // too; otherwise the call counts as completed and Unit is returned.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    public static final <R> void selectWithin(@NotNull SelectBuilder<? super R> selectBuilder, @NotNull Duration duration, @NotNull Function1<? super Continuation<? super R>, ? extends Object> block) {
        OnTimeoutKt.onTimeout(selectBuilder, toLongMillis(duration), block);
    }

    @FlowPreview
    @NotNull
    public static final <T> Flow<T> debounceFlow(@NotNull Flow<? extends T> flow, @NotNull Duration duration) {
        return FlowKt.debounce(flow, toLongMillis(duration));
    }

    @Nullable
    public static final <T> Object withTimeoutValue(@NotNull Duration duration, @NotNull Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> block, @NotNull Continuation<? super T> continuation) {
        return TimeoutKt.withTimeout(toLongMillis(duration), block, continuation);
    }

    @Nullable
    public static final <T> Object withTimeoutOrNullValue(@NotNull Duration duration, @NotNull Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> block, @NotNull Continuation<? super T> continuation) {
        // Same conversion as withTimeoutValue, but on expiry kotlinx returns null instead of
        // throwing TimeoutCancellationException.
        return TimeoutKt.withTimeoutOrNull(toLongMillis(duration), block, continuation);
    }
}
