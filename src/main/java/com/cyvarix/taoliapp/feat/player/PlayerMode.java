/*
 * Declares an int annotation for player modes that is kept only in source, never in class files.
 * The constants live in the nested Companion class, and the annotation's own fields mirror them.
 * Companion.isOnOrAuto tells whether a nullable mode counts as enabled.
 */
package com.cyvarix.taoliapp.feat.player;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlin.annotation.AnnotationRetention;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@kotlin.annotation.Retention(AnnotationRetention.SOURCE)
@Retention(RetentionPolicy.SOURCE)
public @interface PlayerMode {
  int UNSET = PlayerMode.Companion.UNSET;
  int OFF = PlayerMode.Companion.OFF;
  int ON = PlayerMode.Companion.ON;
  int AUTO = PlayerMode.Companion.AUTO;
  @NotNull
  Companion COMPANION = Companion.INSTANCE;

  final class Companion {
    public static final int UNSET = -1;
    public static final int OFF = 0;
    public static final int ON = 1;
    public static final int AUTO = 2;

    /**
     * Gives true only for ON (1) or AUTO (2). Null, UNSET (-1) and OFF (0) give false.
     */
    public final boolean isOnOrAuto(@Nullable Integer mode) {
      return ( mode != null && mode == PlayerMode.Companion.ON ) ||
        ( mode != null && mode == PlayerMode.Companion.AUTO );
    }

    public static final PlayerMode.Companion INSTANCE = new PlayerMode.Companion();
  }
}
