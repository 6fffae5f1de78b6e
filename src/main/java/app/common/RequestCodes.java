/*
 * Holds shared request codes. The non-default codes are grouped by their upper 16 bits, and the
 * lower 16 bits number the entries within each group.
 */
package app.common;

import org.jetbrains.annotations.NotNull;

public final class RequestCodes {
  @NotNull
  public static final RequestCodes INSTANCE = new RequestCodes();

  public static final int DEFAULT = 100;

  public static final int FIRST = 0x00010001;

  public static final int SECOND = 0x00010002;

  public static final int THIRD = 0x00010003;

  public static final int FOURTH = 0x00020001;

  public static final int FIFTH = 0x00020002;

  public static final int SIXTH = 0x00030001;

  /**
   * 空操作，调用时触发类加载
   */
  public static void init() {}
}
