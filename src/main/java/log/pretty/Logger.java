/*
 * Contract of a formatting logger. The level methods take a message plus format arguments, and
 * json and xml print structured content. tag and getSettings expose the Settings that shape the
 * output; tag returns them for chaining, while tagWithMethodCount returns a Logger.
 */
package log.pretty;

public interface Logger {

  void trace(String message, Object... args);

  void divider(String tag);

  void json(Object json);

  void xml(String xml);

  void verbose(String message, Object... args);

  void printLog(int priority, String tag, String message,
      Throwable throwable);

  void logThrowable(Throwable throwable, String message, Object... args);

  void debug(String message, Object... args);

  void info(String message, Object... args);

  void warn(String message, Object... args);

  void error(String message, Object... args);

  void clear();

  Logger tagWithMethodCount(String tag, int methodCount);

  Settings tag(String tag);

  Settings getSettings();
}
