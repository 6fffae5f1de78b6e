/*
 * Extension helpers around IxrotorPlayer find the playing track and derive its definition, decide
 * whether playback may start by itself or has reached its end, toggle play and pause from a state
 * code, and write tagged debug logs. The definition helpers form a chain: the first track's size
 * is tried first, then the player's own video size, then STANDARD. Every player receiver is
 * nullable, so callers can pass a player that is not yet created and get null, false or no action
 * back.
 */
package com.cyvarix.taoliapp.feat.player

import android.util.Log
import android.widget.ImageView
import com.aliyun.player.IPlayer
import com.aliyun.player.nativeclass.TrackInfo
import com.blankj.utilcode.util.LogUtils
import com.cyvarix.taoliapp.fx.common.util.logDebug
import app.player.PlayerSettings

fun IxrotorPlayer?.findVideoTrack(): TrackInfo? {
    // A player with no source has no tracks to read, so it gives null before mediaInfo is touched.
    return if (this == null || this.isStateNone()) {
        return null
    } else {
        // Takes the first track in mediaInfo, or null when mediaInfo or its track list is null or
        // the list is empty.
        this.mediaInfo?.trackInfos?.firstOrNull()
    }
}

fun IxrotorPlayer?.findVideoDefinition(): Int? {
    // A track whose width or height is zero or missing is skipped here, so definitionOrDefault can
    // try the player size next.
    return this.findVideoTrack()?.takeIf { it.hasTrackSize() }?.let { IxrotorPlayerDefinition.definitionOf(it) }
}

fun IxrotorPlayer?.definitionOrDefault(): Int =
    findVideoDefinition() ?: definitionFromSize() ?: IxrotorPlayerDefinition.STANDARD

fun IxrotorPlayer?.definitionFromSize(): Int? =
    this?.takeIf { it.hasVideoSize() }?.run {
        IxrotorPlayerDefinition.normalizeDefinition(videoWidth, videoHeight)
    }

fun IxrotorPlayer?.isAutoPlayAllowed(oldState: Int, newState: Int, autoPlay: Boolean, isVisible: Boolean): Boolean {
    // A null player passes the loop check, since a null isLoop is not true; the other three
    // conditions must all hold.
    return (this?.isLoop != true) && PlayerState.shouldAutoPlay(oldState, newState) && autoPlay && isVisible
}

fun TrackInfo?.hasTrackSize(): Boolean = (this?.videoWidth ?: 0) > 0 && (this?.videoHeight ?: 0) > 0

fun IxrotorPlayer?.hasVideoSize(): Boolean = (this?.videoWidth ?: 0) > 0 && (this?.videoHeight ?: 0) > 0

fun IxrotorPlayer?.isStateNone(): Boolean {
    return IxrotorPlayerSource.isNone(this?.sourceType)
}

fun String.logPlayer() {
    if (PlayerSettings.autoPlayEnabled) {
        // The same offset change wraps logDebug in each of these log helpers; afterwards the
        // offset is set to Log.VERBOSE, which later LogUtils calls elsewhere then use.
        LogUtils.getConfig().setStackOffset(Log.INFO)
        this.logDebug("IxrotorPlayer")
        LogUtils.getConfig().setStackOffset(Log.VERBOSE)
    }
}

fun String.logController() {
    if (PlayerSettings.autoPlayEnabled) {
        LogUtils.getConfig().setStackOffset(Log.INFO)
        this.logDebug("IxrotorPlayer#Controller")
        LogUtils.getConfig().setStackOffset(Log.VERBOSE)
    }
}

fun String.logLayout() {
    if (PlayerSettings.autoPlayEnabled) {
        LogUtils.getConfig().setStackOffset(Log.INFO)
        this.logDebug("IxrotorPlayer#Layout")
        LogUtils.getConfig().setStackOffset(Log.VERBOSE)
    }
}

fun String.logProgress() {
    if (PlayerSettings.autoPlayEnabled) {
        LogUtils.getConfig().setStackOffset(Log.INFO)
        this.logDebug("IxrotorPlayer#Progress")
        LogUtils.getConfig().setStackOffset(Log.VERBOSE)
    }
}

fun String.logView() {
    if (PlayerSettings.autoPlayEnabled) {
        LogUtils.getConfig().setStackOffset(Log.INFO)
        this.logDebug("IxrotorPlayer#View")
        LogUtils.getConfig().setStackOffset(Log.VERBOSE)
    }
}

fun IxrotorPlayer?.applyPlayerState(state: Int) {
    // Acts as a play and pause toggle: the prepared, paused and completion states start playback,
    // started pauses it, and any other state or a null player does nothing.
    when (state) {
        IPlayer.prepared, IPlayer.paused, IPlayer.completion -> this?.start()
        IPlayer.started -> this?.pause()
    }
}

fun ImageView?.updatePlayIcon(isPlaying: Boolean) {
    this?.let { v ->
        v.setImageResource(
            if (isPlaying) R.drawable.player_ixrotor_ic_play
            else R.drawable.player_ixrotor_ic_pause
        )
    }
}

/**
 * Whether playback has reached its end: the player completed, or it leaves the completed state
 * while the completion menus still show and the seek bar stands at its end. A looping player
 * never completes.
 */
fun isPlayCompleted(
    player: IxrotorPlayer?,
    playerState: Int,
    newPlayerState: Int,
    isPlayerViewCompleted: Boolean,
    isSeekAtEnd: Boolean
): Boolean {
    // A null player also returns false here, before any state is checked.
    if (player == null || player.isLoop) return false
    return PlayerState.isCompleted(newPlayerState) ||
        (PlayerState.isEndState(newPlayerState, playerState) && isPlayerViewCompleted && isSeekAtEnd)
}
