/*
 * Converts a LiveCardEntity into a LiveCardLocalEntity, renumbering the live status, picking a
 * stream address and defaulting nullable counters.
 */
package livecard

import app.config.isIntegerOne
import com.cyvarix.taoliapp.feat.domain.entity.live.LiveCardEntity
import com.cyvarix.taoliapp.feat.domain.entity.live.LiveCardLocalEntity

fun LiveCardEntity.toLocalEntity(): LiveCardLocalEntity {

    // For example, liveStatus 0 with reservationStatus 1 gives 3, and liveStatus 0 otherwise gives
    // 0; 1 and 2 stay, 3 becomes 4, and any other value becomes 5.
    val canonicalStatus = when {
        liveStatus == 0 -> if (reservationStatus == 1) 3 else 0
        liveStatus == 1 -> 1
        liveStatus == 2 -> 2
        liveStatus == 3 -> 4
        else -> 5
    }

    // A blank stream address falls back to the video address
    val streamScene = this.streamUri.takeUnless { it.isNullOrBlank() } ?: this.videoUri


    // One quantity value fills hot, playCount, viewCount and bookCount; null share, like and
    // collect counts become 0, and a null like state becomes false.
    return LiveCardLocalEntity(
        liveId = liveId,
        liveCover = picture,
        liveDesc = title,

        liveState = canonicalStatus,

        startTime = beginTime,
        hot = quantity,
        playCount = quantity,
        viewCount = quantity,
        countDownTime = countdown,
        bookCount = quantity,

        streamVideoUrl = streamScene,
        videoId = videoId,

        shareNum = shareNum?.toInt() ?: 0,
        isLiked = likeState?.isIntegerOne() ?: false,
        likeNum = likeNum?.toInt() ?: 0,
        collectNum = collectNum?.toInt() ?: 0,

        isVipOnly = isVipOnly(),
        freeTrialOfSecond = freeTrialOfSecond
    )
}
