/*
 * Builds the course record page URL for a region lesson. It also holds loose helpers: mutable
 * top-level switches, an episode state lookup by stage, and byte masks and shifts for red, green
 * and blue.
 */
package app.region

import app.common.BuildTypeManager
import app.device.I18nExporter
import app.lesson.LessonStage
import app.prefs.IxrotorConfig
import com.cyvarix.taoliapp.feat.domain.entity.RegionLessonEntity

fun buildCourseRecordUrl(
    domainH5: String = IxrotorConfig.channel,
    courseId: String,
    unitId: String,
    lesson: RegionLessonEntity,
): String {
    val platform = "1"
    // domainH5 must end with a slash because the path is appended directly. Values are
    // concatenated without URL encoding, so the lesson tag, price and symbol appear in the query
    // exactly as stored.
    return domainH5 + "course/record/" +
            "?platform=$platform" +
            "&language=${I18nExporter.getLanguageOr()}" +
            "&from=region-lesson-intro" +
            "&course_id=$courseId" +
            "&unit_id=$unitId" +
            "&times_id=${lesson.id}" +
            "&purchase_course_arg_id=$courseId" +
            "&purchase_course_arg_tag=${lesson.purchaseProductTag}" +
            "&purchase_course_arg_price=${lesson.purchasePrice}" +
            "&purchase_course_arg_symbol=${lesson.purchaseSymbol}"
}

var enabled = false

var debugMode = false

var paused = false

var speedLevel = 0

fun isOnline() = BuildTypeManager.isRuntimeDebug

/**
 * Picks the episode for the stage. A null entity, a missing episode or an unknown stage gives 0.
 */
fun getEpisodeState(entity: RegionLessonEntity?, type: Int): Int {
    return when (type) {
        LessonStage.Companion.PREVIEW -> entity?.previewEpisode?.state ?: 0
        LessonStage.Companion.USE -> entity?.useEpisode?.state ?: 0
        LessonStage.Companion.TEACH -> entity?.teachEpisode?.state ?: 0
        else -> 0
    }
}

private const val DEFAULT_FLAGS: Int = 0

private const val BYTE_MASK = 0xFF

const val FLAG_NONE = DEFAULT_FLAGS

/**
 * Each mask isolates one byte, and masking then shifting right yields 0..255. For example,
 * (0x123456 and RED_MASK) shr 16 is 0x12.
 */
private const val RED_MASK = 0x00FF0000
const val RED_SHIFT = 16

private const val GREEN_MASK = 0x0000FF00
const val GREEN_SHIFT = 8

private const val BLUE_MASK = 0X000000FF

private const val ALPHA_SHIFT = 0
