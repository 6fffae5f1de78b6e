package app.mapper

import app.config.booleanToStateCode
import com.cyvarix.taoliapp.feat.domain.entity.CollectedVideoEntity
import com.cyvarix.taoliapp.feat.domain.entity.VideoEntity

/**
 * The Boolean collected flag becomes a state code here, and picture maps to cover.
 */
fun CollectedVideoEntity.toVideoEntity(): VideoEntity {
    return VideoEntity(
        id = id,
        isCollected = isCollected.booleanToStateCode(),
        chTitle = chTitle,
        enTitle = enTitle,
        videoUrl = videoUrl,
        cover = picture
    )
}
