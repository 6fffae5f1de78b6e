/*
 * Holds one snapshot of a micro-course video screen: a pager of video items with a selected index,
 * lesson and page positions, playback toggles, and sentence and segment positions. Derived
 * properties read the current item from the pager by index, and read lesson and course ids from
 * sceneMap. startTime is the only mutable field, and elapsedSeconds measures time from it.
 */
package com.cyvarix.taoliapp.course.micro.video

import com.blankj.utilcode.util.TimeUtils
import com.cyvarix.taoliapp.feat.domain.entity.SentenceCapEntity
import com.cyvarix.taoliapp.feat.domain.entity.VideoEntity
import java.util.ArrayList
import java.util.LinkedHashSet
import app.prefs.StudyVideoConfig
import playernode.VideoUiState

data class MicroVideoState(
  var startTime: Long = TimeUtils.getNowMills(),
  val from: String = "",
  val sceneMap: Map<String, Any> = mapOf(),
  val index: Int = 0,
  val pager: List<VideoUiState> = ArrayList(),
  val lessonIndex: Int = 0,
  val pageIndex: Int = 1,
  val prevPageIndex: Int = 0,
  val hasPlaylist: Boolean = false,
  val isSubPlaylist: Boolean = false,
  val interactive: Boolean = false,
  val prefetchVideoUrls: Set<String> = LinkedHashSet(),
  val autoNext: Boolean = false,
  val completed: Boolean = false,
  val replay: Boolean = StudyVideoConfig.LanguageConfigDefaults.defaultFlag(),
  val loop: Boolean = false,
  val sentenceIndex: Int = 0,
  val sentenceCap: SentenceCapEntity? = null,
  val segmentIndex: Int = 0,
  val playbackSpeed: Float = 1f,
  val muted: Boolean = false,
  val subtitles: Boolean = false,
) {

  /**
   * Yields an empty string when the key is missing or its value is not a String.
   */
  val lessonId: String get() = sceneMap["lesson_id"] as? String ?: ""
  /**
   * Converts the zero-based lessonIndex for display, so 0 shows as 1.
   */
  val displayLessonNumber: Int get() = lessonIndex + 1
  /**
   * Throws when the pager is empty, as it is by default, or when index is out of range.
   */
  val currentItem: VideoUiState
    get() = pager[index]

  val video: VideoEntity
    get() = currentItem.video
  val videoId: String get() = currentItem.video.getIdCompat()

  val courseId: String get() = sceneMap["course_id"] as? String ?: ""

  /**
   * Integer division truncates, so 2999 ms gives 2.
   */
  val elapsedSeconds: Long
    get() = (System.currentTimeMillis() - startTime) / 1000

  /**
   * Uses getOrNull so that logging still works on an empty pager, unlike currentItem.
   */
  override fun toString(): String {
    return "MicroVideoDetailState(" +
        "index=$index, " +
        "pager.size=${pager.size}, " +
        "pageIndex=$pageIndex, " +
        "isSubPlaylist=$isSubPlaylist, " +
        "lessonUiState=${pager.getOrNull(index)}" +
        ")"
  }
}
