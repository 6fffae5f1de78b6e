package log.pretty;

/**
 * A static front that forwards every call to a replaceable Logger. init swaps in a new instance,
 * so any earlier settings are dropped.
 */
public final class PrettyLogger {

    /**
     * These priorities have the same values as the android.util.Log constants.
     */
    public static final int ASSERT = 7;
    public static final int DEBUG = 3;
    public static final int ERROR = 6;
    public static final int INFO = 4;
    public static final int VERBOSE = 2;
    public static final int WARN = 5;
    public static final String TAG = "PRETTYLOGGER";
    public static Logger logger = new DefaultLogger();

    /**
     * @param json the json content
     */
    public static void json(final Object json) {
        logger.json(json);
    }

    public static void debug(final String message,
                             final Object... args) {
        logger.debug(message, args);
    }

    /**
     * Logs a message without a throwable.
     *
     * @param message the message you would like logged.
     * @param args Args to format the message.
     */
    public static void log(final String message,
                           final Object... args) {
        // Passes a null throwable, so the same path as error is used, just without a trace.
        logger.logThrowable(null, message, args);

    }

    /**
     * Logs a message together with a throwable.
     *
     * @param throwable Throwable to be log
     * @param message the message you would like logged.
     * @param args Args to format the message.
     */
    public static void error(final Throwable throwable,
                             final String message,
                             final Object... args) {
        logger.logThrowable(throwable, message, args);
    }

    public static void warn(final String message,
                            final Object... args) {
        logger.warn(message, args);
    }

    /**
     * Replaces the logger with a new one using the default tag and returns its settings.
     */
    public static Settings initDefault() {
        return init(TAG);
    }

    /**
     * Replaces the logger with a new one using the given tag and returns its settings.
     *
     * @param tag custom tag for the logger
     */
    public static Settings init(String tag) {
        // Each call creates a new logger, and the Settings returned belong to that new logger.
        logger = new DefaultLogger();

        return logger
                .tag(tag);
    }

    /**
     * @param xml the xml content
     */
    public static void xml(final String xml) {
        logger.xml(xml);
    }

    /**
     * priority takes the constants declared above.
     */
    public static void printLog(int priority, String tag, String message, Throwable throwable) {
        logger.printLog(priority, tag, message, throwable);
    }

    public static void clear() {
        logger.clear();
    }

    /**
     * Returns a logger with no tag and the given method count.
     *
     * @param methodCount the count of methods for the next log
     */
    public static Logger methodCount(final int methodCount) {
        // Uses no tag, only the given method count.
        return logger.tagWithMethodCount(null, methodCount);
    }

    public static Logger tag(String tag) {
        // Keeps the current method count and changes only the tag.
        return logger.tagWithMethodCount(tag, logger.getSettings().getMethodCount());
    }

    public static Logger tagWithMethodCount(String tag, int methodCount) {
        return logger.tagWithMethodCount(tag, methodCount);
    }

    public static void wtf(final String message,
                           final Object... args) {
        logger.printLog(ASSERT, null,
                args == null || args.length == 0 ? message : String.format(message, args), null);
    }

    public static void verbose(final String message,
                               final Object... args) {
        logger.verbose(message, args);
    }

    public static void trace(final String message,
                             final Object... args) {
        logger.trace(message, args);
    }

    public static void divider(String tag) {
        logger.divider(tag);
    }
}
