/*
 * Mutable logger configuration: the printer, the stack-frame count and offset, the thread-info
 * flag and the level. Setters return this so calls can be chained.
 */
package log.pretty;

public final class Settings {

  /**
   * Determines how logs will printed
   */
  public LogPrinter adapter;

  public int methodCount = 2;
  public boolean showThreadInfo = true;
  public int methodOffset = 0;
  public LogLevel logLevel = LogLevel.FULL;

  /**
   * Creates a DefaultPrinter on the first call when none is set, so this never returns null. After
   * setAdapter(null), the next call creates a fresh printer.
   */
  public LogPrinter getAdapter() {
    if (adapter == null) {
      adapter = new DefaultPrinter();
    }
    return adapter;
  }

  public LogLevel getLogLevel() {
    return logLevel;
  }

  public int getMethodCount() {
    return methodCount;
  }

  public int getMethodOffset() {
    return methodOffset;
  }

  /**
   * By default thread info is showed. You can switch it off here.
   */
  public Settings hideThreadInfo() {
    showThreadInfo = false;
    return this;
  }

  public boolean isShowThreadInfo() {
    return showThreadInfo;
  }

  public Settings setAdapter(LogPrinter val) {
    adapter = val;
    return this;
  }


  public Settings setLogLevel(LogLevel logLevel) {
    this.logLevel = logLevel;
    return this;
  }

  public Settings setMethodCount(int methodCount) {
    // Negative counts are clamped to zero, so setMethodCount(-3) stores 0.
    this.methodCount = methodCount < 0 ? 0 : methodCount;
    return this;
  }

  public Settings setMethodOffset(int methodOffset) {
    this.methodOffset = methodOffset;
    return this;
  }

  /**
   * Restores the count, offset, thread-info flag and level to their field defaults, but keeps the
   * current adapter.
   */
  public void reset() {
    this.methodCount = 2;
    this.methodOffset = 0;
    this.showThreadInfo = true;
    this.logLevel = LogLevel.FULL;
  }
}
