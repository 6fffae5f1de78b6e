/*
 * Groups a live detail screen's banner icon, live list and replay list, and converts playback
 * records into ReplayEntity items.
 */
package com.cyvarix.taoliapp.feat.domain.entity.live


import com.cyvarix.taoliapp.fx.common.IProguard

data class LiveDetailEntity(
    val imageBanner: LiveDetailListEntity.Icon = LiveDetailListEntity.Icon(),
    val liveList: List<BookLiveEntity>? = emptyList(),
    val replayList: List<ReplayEntity>? = null
) : IProguard

/**
 * Maps each playback to one ReplayEntity in list order and widens quantity to a Long play count.
 * An empty list gives an empty list.
 */
fun List<LiveDetailListEntity.Playback>.toReplayEntities(): List<ReplayEntity> {
    return map {
        ReplayEntity(
            coverUrl = it.images,
            title = it.title,
            hostName = it.emcee,
            startTime = it.beginTime,
            playCount = it.quantity.toLong(),
            streamVideoUrl = it.videoUri,
            videoId = it.videoId
        )
    }
}

const val CODE_0 = 0

const val CODE_1 = 1

const val CODE_2 = 2

const val CODE_3 = 3

const val CODE_4 = 4

const val CODE_5 = 5
