package dorvotia;

import org.jetbrains.annotations.NotNull;

/**
 * DorvoTia 相关常量
 */
public final class MobSdk {
  /**
   * Constant display name only; the class holds no state or behaviour.
   */
  @NotNull
  public static final String NAME = "DorvoTia";
}
