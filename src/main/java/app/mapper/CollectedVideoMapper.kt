/*
 * Turns a collected-video record into a VideoEntity: the collected flag becomes a state code, and
 * the picture becomes the cover URL.
 */
package app.mapper

import app.config.booleanToStateCode
import com.cyvarix.taoliapp.feat.domain.entity.CollectedVideoEntity
import com.cyvarix.taoliapp.feat.domain.entity.VideoEntity

fun CollectedVideoEntity.toVideoEntity(): VideoEntity {
    return VideoEntity(
        _id = id,
        _collectState = isCollected.booleanToStateCode(),
        _chTitle = chTitle,
        _enTitle = enTitle,
        _videoUrl = videoUrl,
        _coverUrl = picture
    )
}
