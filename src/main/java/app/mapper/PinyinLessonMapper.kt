package app.mapper

import com.cyvarix.taoliapp.feat.domain.entity.PinyinLessonEntity
import com.cyvarix.taoliapp.feat.domain.entity.VideoEntity

/**
 * Copies only the five video fields; the other lesson data is dropped.
 */
fun PinyinLessonEntity.toVideoEntity(): VideoEntity {
    return VideoEntity(
        videoId = this.videoId,
        videoUrl = this.videoUrl,
        videoName = this.videoName,
        coverUrl = this.coverUrl,
        duration = this.duration
    )
}
