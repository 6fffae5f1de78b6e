/*
 * Blends two packed ARGB colors channel by channel.
 */
package app.display;

public class ColorUtils {

  /** Interpolates each ARGB channel from {@code fromrgb} towards {@code torgb} by {@code rate}. */
  public static int blendColors(float rate, int fromrgb, int torgb) {
    int tempInt1;
    int tempInt2;
    int tempInt3;
    int tempInt4;
    tempInt1 = (fromrgb >> 24) & 0xff;
    tempInt2 = (fromrgb >> 16) & 0xff;
    tempInt3 = (fromrgb >> 8) & 0xff;
    tempInt4 = fromrgb & 0xff;
    // Each channel moves rate of the way and truncates toward zero: rate 0.5 from 0x00 to 0xFF
    // gives 0 + (int) 127.5 = 127, rate 0 returns fromrgb and rate 1 returns torgb. Channels stay
    // within 0..255 only while rate is within 0..1.
    int dstA = tempInt1 + (int) (rate * (((torgb >> 24) & 0xff) - tempInt1));
    int dstR = tempInt2 + (int) (rate * (((torgb >> 16) & 0xff) - tempInt2));
    int dstG = tempInt3 + (int) (rate * (((torgb >> 8) & 0xff) - tempInt3));
    int dstB = tempInt4 + (int) (rate * ((torgb & 0xff) - tempInt4));
    return (dstA << 24) | (dstR << 16) | (dstG << 8) | dstB;
  }
}
