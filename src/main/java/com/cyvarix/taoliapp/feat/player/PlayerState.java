package com.cyvarix.taoliapp.feat.player;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlin.annotation.AnnotationRetention;

import org.jetbrains.annotations.NotNull;

/**
 * Source retention only; states travel as plain ints, so any int may arrive here.
 */
@kotlin.annotation.Retention(AnnotationRetention.SOURCE)
@Retention(RetentionPolicy.SOURCE)
public @interface PlayerState {
  /**
   * These mirror the Companion constants; the values must stay in step with the toStateName switch
   * cases.
   */
  int STATE_UNKNOWN = PlayerState.Companion.STATE_UNKNOWN;
  int STATE_IDLE = PlayerState.Companion.STATE_IDLE;
  int STATE_INITIALIZED = PlayerState.Companion.STATE_INITIALIZED;
  int STATE_PREPARED = PlayerState.Companion.STATE_PREPARED;
  int STATE_STARTED = PlayerState.Companion.STATE_STARTED;
  int STATE_PAUSED = PlayerState.Companion.STATE_PAUSED;
  int STATE_STOPPED = PlayerState.Companion.STATE_STOPPED;
  int STATE_COMPLETED = PlayerState.Companion.STATE_COMPLETED;
  int STATE_ERROR = PlayerState.Companion.STATE_ERROR;
  @NotNull
  Companion COMPANION = Companion.INSTANCE;

  final class Companion {
    public static final int STATE_UNKNOWN = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_INITIALIZED = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_STARTED = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_STOPPED = 5;
    public static final int STATE_COMPLETED = 6;
    public static final int STATE_ERROR = 7;

    public final boolean isUnknown(int state) {
      return state == PlayerState.Companion.STATE_UNKNOWN;
    }

    public final boolean isIdle(int state) {
      return state == PlayerState.Companion.STATE_IDLE;
    }

    public final boolean isInitialized(int state) {
      return state == PlayerState.Companion.STATE_INITIALIZED;
    }

    public final boolean isPrepared(int state) {
      return state == PlayerState.Companion.STATE_PREPARED;
    }

    public final boolean isStarted(int state) {
      return state == PlayerState.Companion.STATE_STARTED;
    }

    public final boolean isPaused(int state) {
      return state == PlayerState.Companion.STATE_PAUSED;
    }

    public final boolean isStopped(int state) {
      return state == PlayerState.Companion.STATE_STOPPED;
    }

    public final boolean isCompleted(int state) {
      return state == PlayerState.Companion.STATE_COMPLETED;
    }

    public final boolean isError(int state) {
      return state == PlayerState.Companion.STATE_ERROR;
    }

    /**
     * 当前状态为 Prepared 且前一个状态为 Started
     */
    public final boolean isPreparedAndStarted(int state, int preState) {
      boolean isPrepared = this.isPrepared(state);
      boolean isStarted = this.isStarted(preState);
      return isPrepared && isStarted;
    }

    /**
     * 是否为结束状态
     */
    public final boolean isEndState(int state, int preState) {
      boolean isPreStateCompleted = this.isCompleted(preState);
      boolean isCurrentStateCompleted = this.isCompleted(state);
      boolean isPreStatePausedOrStopped = this.isPaused(preState) || this.isStopped(preState);
      // A current COMPLETED state alone is not enough: preState 4 or 5 gives true, preState 3
      // gives false.
      return isPreStateCompleted || ( isCurrentStateCompleted && isPreStatePausedOrStopped );
    }

    /**
     * 返回状态的名字
     */
    @NotNull
    public final String toStateName(int state) {
      String name;
      // The cases are literal numbers matching the constants, so renumbering a constant requires
      // changing its case here too.
      switch ( state ) {
        case 0:
          name = "IDLE";
          break;
        case 1:
          name = "INITIALIZED";
          break;
        case 2:
          name = "PREPARED";
          break;
        case 3:
          name = "STARTED";
          break;
        case 4:
          name = "PAUSED";
          break;
        case 5:
          name = "STOPPED";
          break;
        case 6:
          name = "COMPLETED";
          break;
        case 7:
          name = "ERROR";
          break;
        // -1 and any value outside 0..7 all map to "UNKNOWN".
        default:
          name = "UNKNOWN";
      }

      return name;
    }

    public static final PlayerState.Companion INSTANCE = new PlayerState.Companion();
  }
}
