/*
 * Formats each log call into lines and writes them through the printer that the Settings hold.
 * Each level method formats its message with String.format and then goes through printLog.
 * printLog adds the thread name and some caller frames, appends the throwable's stack, picks the
 * tag, and splits the text on newlines into one printer call per line. tagWithMethodCount sets a
 * tag and frame count for the next printLog only, and printLog clears them once it prints.
 */
package log.pretty;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The Logger PrettyLogger makes: formats the message (args, throwable, thread, caller methods)
 * and hands each line to the Settings' printer, unless the level is NONE.
 */
public final class DefaultLogger implements Logger {

    private final Settings settings = new Settings();
    /**
     * This is the default tag. tag() replaces it for all later calls but ignores null.
     */
    private String tag = PrettyLogger.TAG;
    private String nextTag;
    /**
     * -1 means no one-shot count is set, so the Settings' method count applies.
     */
    private int nextMethodCount = -1;

    /**
     * Returns the Settings rather than the logger, so settings can be chained after setting the
     * tag.
     */
    @Override public Settings tag(String tag) {
        if (tag != null) this.tag = tag;
        return settings;
    }

    @Override public Settings getSettings() { return settings; }

    @Override public Logger tagWithMethodCount(String tag, int methodCount) {
        nextTag = tag;
        nextMethodCount = methodCount;
        return this;
    }

    /**
     * trace and verbose both log at VERBOSE.
     */
    @Override public void trace(String message, Object... args) { log(PrettyLogger.VERBOSE, null, message, args); }

    @Override public void verbose(String message, Object... args) { log(PrettyLogger.VERBOSE, null, message, args); }

    @Override public void debug(String message, Object... args) { log(PrettyLogger.DEBUG, null, message, args); }

    @Override public void info(String message, Object... args) { log(PrettyLogger.INFO, null, message, args); }

    @Override public void warn(String message, Object... args) { log(PrettyLogger.WARN, null, message, args); }

    @Override public void error(String message, Object... args) { log(PrettyLogger.ERROR, null, message, args); }

    @Override public void logThrowable(Throwable throwable, String message, Object... args) {
        log(PrettyLogger.ERROR, throwable, message, args);
    }

    /**
     * The divider passes its own tag, and a passed tag beats any pending one-shot tag.
     */
    @Override public void divider(String tag) { printLog(PrettyLogger.DEBUG, tag, "────────────────", null); }

    @Override public void json(Object json) {
        try {
            String s = json == null ? "" : json.toString().trim();
            // Text starting with [ is parsed as an array and anything else as an object, then
            // reprinted with a two-space indent. A null argument becomes empty text, which fails
            // to parse and ends in the catch.
            debug(s.startsWith("[") ? new JSONArray(s).toString(2) : new JSONObject(s).toString(2));
        } catch (Exception e) {
            // Any parse failure is logged at ERROR with the raw value instead of being rethrown.
            error("Invalid Json: " + json);
        }
    }

    /**
     * XML is logged as given, at DEBUG, without formatting.
     */
    @Override public void xml(String xml) { debug(xml); }

    @Override public void clear() { settings.reset(); }

    @Override public void printLog(int priority, String tag, String message, Throwable throwable) {
        // At level NONE nothing is built or printed, and any pending one-shot tag and count stay
        // set for the next call that prints.
        if (settings.getLogLevel() == LogLevel.NONE) return;
        StringBuilder sb = new StringBuilder();
        if (settings.isShowThreadInfo()) sb.append("Thread: ").append(Thread.currentThread().getName()).append('\n');
        // A one-shot count of 0 is honoured, so tagWithMethodCount(t, 0) prints no frames.
        int methodCount = nextMethodCount >= 0 ? nextMethodCount : settings.getMethodCount();
        StackTraceElement[] trace = new Throwable().getStackTrace();
        // Frames of this class and PrettyLogger are skipped, then the settings' offset more. For
        // example, the trace [printLog, log, debug, PrettyLogger.d, App.onCreate] with offset 0
        // gives start 4, the caller.
        int start = firstOutsideLogger(trace) + settings.getMethodOffset();
        // Frames print from the farthest kept one down to the nearest caller, clamped at the
        // trace's end. With start 4 and count 2 on a 10-frame trace, i runs 5 then 4.
        for (int i = Math.min(trace.length, start + methodCount) - 1; i >= start; i--) {
            sb.append(trace[i].getClassName()).append('.').append(trace[i].getMethodName())
                    .append(" (").append(trace[i].getFileName()).append(':').append(trace[i].getLineNumber()).append(")\n");
        }
        sb.append(message == null ? "" : message);
        if (throwable != null) sb.append('\n').append(TextUtils2.getStackTraceString(throwable));
        // An explicit tag wins, then the one-shot tag, then the default tag.
        String t = tag != null ? tag : (nextTag != null ? nextTag : this.tag);
        // Both one-shot values are reset after every printed call, so they shape only one call's
        // lines.
        nextTag = null;
        nextMethodCount = -1;
        LogPrinter printer = settings.getAdapter();
        // Each line goes to the printer separately. DEBUG, and any level not listed, goes to d().
        for (String line : sb.toString().split("\n")) {
            switch (priority) {
                case PrettyLogger.VERBOSE: printer.verbose(t, line); break;
                case PrettyLogger.INFO: printer.i(t, line); break;
                case PrettyLogger.WARN: printer.w(t, line); break;
                case PrettyLogger.ERROR: printer.e(t, line); break;
                case PrettyLogger.ASSERT: printer.wtf(t, line); break;
                default: printer.d(t, line);
            }
        }
    }

    private void log(int priority, Throwable throwable, String message, Object... args) {
        // Args are formatted only when present, so a message holding % with no args prints
        // unchanged. A null message prints as empty.
        String msg = message == null ? "" : (args == null || args.length == 0 ? message : String.format(message, args));
        printLog(priority, null, msg, throwable);
    }

    /**
     * Returns trace.length when every frame is inside the logger, which leaves the frame loop in
     * printLog empty.
     */
    private static int firstOutsideLogger(StackTraceElement[] trace) {
        for (int i = 0; i < trace.length; i++) {
            String c = trace[i].getClassName();
            if (!c.equals(DefaultLogger.class.getName()) && !c.equals(PrettyLogger.class.getName())) return i;
        }
        return trace.length;
    }
}
