/*
 * Creates a StopWatch from the current epoch-millisecond clock, passing zero as its second
 * argument.
 */
package app.stat;

import org.jetbrains.annotations.NotNull;

public final class TimestampFactory {

    // 以当前系统时间创建
    @NotNull
    public static final StopWatch create() {
        return new StopWatch(System.currentTimeMillis(), 0L);
    }
}
