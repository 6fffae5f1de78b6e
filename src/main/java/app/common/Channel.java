/*
 * Lists the distribution channel names twice: as constants on a source-only annotation and as
 * identical fields on the nested ChannelValues singleton, which CHANNEL_VALUES points to. The
 * annotation itself disappears after compilation, but its string constants are compile-time values
 * that callers can still reference. A new channel must be added in both places to keep the two
 * lists identical.
 */
package app.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlin.annotation.AnnotationRetention;


@kotlin.annotation.Retention(AnnotationRetention.SOURCE)
@Retention(RetentionPolicy.SOURCE)
public @interface Channel {
  String GOOGLE_PLAY = "googleplay";

  String MAINLAND = "mainland";

  String HUAWEI = "huawei";

  String XIAOMI = "xiaomi";

  String OPPO = "oppo";

  String VIVO = "vivo";

  String SAMSUNG = "samsung";

  String TRANSSION = "transsion";

  String XY_ADALINE = "xy_adaline";

  ChannelValues CHANNEL_VALUES = ChannelValues.INSTANCE;

  public final class ChannelValues {
    public static final ChannelValues INSTANCE = new ChannelValues();

    public static final String GOOGLE_PLAY = "googleplay";

    public static final String MAINLAND = "mainland";

    public static final String HUAWEI = "huawei";

    public static final String XIAOMI = "xiaomi";

    public static final String OPPO = "oppo";

    public static final String VIVO = "vivo";

    public static final String SAMSUNG = "samsung";

    public static final String TRANSSION = "transsion";

    public static final String XY_ADALINE = "xy_adaline";
  }
}
