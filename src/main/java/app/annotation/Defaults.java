/*
 * Holds one shared instance and has no state or behavior.
 */
package app.annotation;

import org.jetbrains.annotations.NotNull;

public final class Defaults {
  @NotNull
  public static final Defaults INSTANCE = new Defaults();
}
