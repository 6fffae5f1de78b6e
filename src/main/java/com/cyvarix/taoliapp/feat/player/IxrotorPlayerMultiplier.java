/*
 * Defines the fixed playback speed choices, each constant storing its speed factor as a float that
 * getValue returns.
 */
package com.cyvarix.taoliapp.feat.player;

/**
 * 倍速枚举
 */
public enum IxrotorPlayerMultiplier {

  /**
   * 0.5X
   */
  MULTIPLIER_0_5(0.5f),

  /**
   * 0.75X
   */
  MULTIPLIER_0_75(0.75f),

  /**
   * 1X
   */
  MULTIPLIER_1(1f),

  /**
   * 1.25X
   */
  MULTIPLIER_1_25(1.25f),

  /**
   * 1.5X
   */
  MULTIPLIER_1_5(1.5f),

  /**
   * 2X
   */
  MULTIPLIER_2_0(2.0f)
  ;

  IxrotorPlayerMultiplier(float value) {
    this.value = value;
  }

  private final float value;

  /**
   * For example, MULTIPLIER_1_25 yields 1.25f.
   */
  public final float getValue() {
    return value;
  }
}
