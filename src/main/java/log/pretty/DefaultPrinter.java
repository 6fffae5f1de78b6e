/*
 * Implements LogPrinter by passing each tag and message straight to the matching android.util.Log
 * call, with no filtering or formatting of its own.
 */
package log.pretty;

import android.util.Log;

/**
 * The printer Settings falls back to: each line goes to android.util.Log.
 */
public final class DefaultPrinter implements LogPrinter {

    @Override public void verbose(String tag, String msg) { Log.v(tag, msg); }

    /**
     * wtf goes to Log.wtf, not to the error level.
     */
    @Override public void wtf(String tag, String msg) { Log.wtf(tag, msg); }

    @Override public void d(String tag, String msg) { Log.d(tag, msg); }

    @Override public void e(String tag, String msg) { Log.e(tag, msg); }

    @Override public void i(String tag, String msg) { Log.i(tag, msg); }

    @Override public void w(String tag, String msg) { Log.w(tag, msg); }
}
