package app.time;

import ik.c_2;

import j$.time.Duration;
import j$.time.temporal.ChronoUnit;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import rl.a1_2;
import rl.a2_2;
import rl.r0_2;
import rl.u3_2;

import tn.k_2;
import tn.l_2;

import wk.p_2;

import zj.d2_2;

import androidx.media3.extractor.mp4.d_2;

/**
 * Wrappers that take a Duration and convert it with toLongMillis first. A zero or negative
 * duration therefore passes 0 millis, and a tiny positive one passes 1.
 */
public final class DurationUtilsKt {
    /**
     * 转换为毫秒数，非正数为 0，不足 1 毫秒取 1，溢出时取 Long.MAX_VALUE
     */
    public static final long toLongMillis(Duration duration) {
        if (duration.compareTo(Duration.ZERO) <= 0) {
            return 0;
        }
        // Anything up to and including one millisecond yields 1, so a positive sub-millisecond
        // duration never becomes 0.
        if (duration.compareTo(ChronoUnit.MILLIS.getDuration()) <= 0) {
            return 1;
        }
        // Long.MAX_VALUE millis is 9223372036854775 s plus 807 ms. At or beyond that, toMillis
        // would throw ArithmeticException, so the result is clamped instead.
        if (duration.getSeconds() >= 9223372036854775L && (duration.getSeconds() != 9223372036854775L || duration.getNano() >= 807000000)) {
            return Long.MAX_VALUE;
        }
        return duration.toMillis();
    }

    @a2_2
    @k_2
    public static final <T> Flow<T> sampleFlow(@k_2 Flow<? extends T> flow, @k_2 Duration duration) {
        return FlowKt.c0(flow, toLongMillis(duration));
    }

    @l_2
    public static final Object delayFor(@k_2 Duration duration, @k_2 c_2<? super d2_2> continuation) {
        Object result = a1_2.b(toLongMillis(duration), continuation);
        return result == IntrinsicsKt.l() ? result : d2_2.a;
    }

    public static final <R> void selectWithin(@k_2 d_2<? super R> selectBuilder, @k_2 Duration duration, @k_2 wk.l_2<? super c_2<? super R>, ? extends Object> block) {
        zl.c_2.a(selectBuilder, toLongMillis(duration), block);
    }

    @a2_2
    @k_2
    public static final <T> Flow<T> debounceFlow(@k_2 Flow<? extends T> flow, @k_2 Duration duration) {
        return FlowKt.D1(flow, toLongMillis(duration));
    }

    @l_2
    public static final <T> Object withTimeoutValue(@k_2 Duration duration, @k_2 p_2<? super r0_2, ? super c_2<? super T>, ? extends Object> block, @k_2 c_2<? super T> continuation) {
        return u3_2.c(toLongMillis(duration), block, continuation);
    }

    @l_2
    public static final <T> Object withTimeoutOrNullValue(@k_2 Duration duration, @k_2 p_2<? super r0_2, ? super c_2<? super T>, ? extends Object> block, @k_2 c_2<? super T> continuation) {
        return u3_2.e(toLongMillis(duration), block, continuation);
    }
}
