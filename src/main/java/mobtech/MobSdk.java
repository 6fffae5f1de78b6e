/*
 * Holds the MobTech SDK name as a shared constant.
 */
package mobtech;

import org.jetbrains.annotations.NotNull;

/**
 * MobTech 相关常量
 */
public final class MobSdk {
  @NotNull
  public static final String NAME = "MobTech";
}
