package app.stat;

import tn.k_2;

public final class TimestampFactory {

    // 以当前系统时间创建
    @k_2
    public static final StopWatch create() {
        // Starts from the current wall-clock time in milliseconds; each call creates a new
        // instance.
        return new StopWatch(System.currentTimeMillis(), 0L, 2, null);
    }
}
