package com.meituan.android.walle;

import android.content.Context;

/**
 * Stand-in for Walle's channel reader (com.meituan.android.walle:library is not served): the channel
 * is written into the signing block of a released APK, and the APKs built here carry none, so there
 * is no channel to read.
 */
public final class WalleChannelReader {
  private WalleChannelReader() {}

  public static String getChannel(Context context) {
    return null;
  }
}
