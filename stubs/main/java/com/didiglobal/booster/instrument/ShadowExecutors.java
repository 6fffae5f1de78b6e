// Stand-in for Booster's instrument (com.didiglobal.booster.instrument): thread pools with named threads.
package com.didiglobal.booster.instrument;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class ShadowExecutors {
    private ShadowExecutors() {
    }

    /** A cached pool whose idle threads end after 10 s; its threads are named after name. */
    public static ExecutorService newOptimizedCachedThreadPool(String name) {
        AtomicInteger count = new AtomicInteger();
        ThreadFactory factory = r -> {
            Thread t = new Thread(r, name + "-" + count.incrementAndGet());
            t.setDaemon(true);
            return t;
        };
        ThreadPoolExecutor pool = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 10, TimeUnit.SECONDS, new SynchronousQueue<>(), factory);
        pool.allowCoreThreadTimeOut(true);
        return pool;
    }
}
