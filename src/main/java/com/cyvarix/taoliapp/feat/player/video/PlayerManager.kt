package com.cyvarix.taoliapp.feat.player.video

import androidx.media3.common.util.UnstableApi

/**
 * Keeps the video players made through it (the shared one and those of [IxroTorVideoPlayer.createInstance]),
 * so that a player that starts loading can stop the others: one video plays at a time.
 */
@UnstableApi
class PlayerManager private constructor() {

    private val players = mutableListOf<IxroTorVideoPlayer>()
    private var shared: IxroTorVideoPlayer? = null

    /** The shared player, made on first use and kept until it is released. */
    fun current(): IxroTorVideoPlayer =
        shared ?: IxroTorVideoPlayer.createInstance().also { shared = it }

    fun track(player: IxroTorVideoPlayer) {
        if (player !in players) players += player
    }

    /** Pauses every kept player that is playing; the caller then loads and starts its own source. */
    fun stopOthers() {
        players.filter { it.isPlaying2() }.forEach { it.pause() }
    }

    /** Releases the player for good and forgets it; the next [current] makes a new shared player. */
    fun releaseOwner(player: IxroTorVideoPlayer) {
        players -= player
        if (shared === player) shared = null
        player.releasePlayer()
    }

    companion object {
        private val INSTANCE by lazy { PlayerManager() }

        fun get(): PlayerManager = INSTANCE
    }
}
