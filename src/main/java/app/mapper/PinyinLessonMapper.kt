/*
 * Copies a pinyin lesson's video id, URL, name, cover and duration into a VideoEntity without
 * changing any value.
 */
package app.mapper

import com.cyvarix.taoliapp.feat.domain.entity.PinyinLessonEntity
import com.cyvarix.taoliapp.feat.domain.entity.VideoEntity

fun PinyinLessonEntity.toVideoEntity(): VideoEntity {
    return VideoEntity(
        _id = this.videoId,
        _videoUrl = this.videoUrl,
        _title = this.videoName,
        _coverUrl = this.coverUrl,
        _durationMMSS = this.duration
    )
}
