/*
 * Ends the JVM; halt declares Void and throws afterwards, so it never returns normally.
 */
package app.system;

import app.progression.AccessorAnnotation;

public final class ExitUtils {
  @AccessorAnnotation
  public static final Void halt(int code) {
    System.exit(code);
    throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
  }
}
