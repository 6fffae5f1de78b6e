/*
 * Immutable state holding the chosen pinyin category, letter groups keyed by category, course
 * fields and a floating entry's UI state; as a data class it changes only through copy().
 */
package com.cyvarix.taoliapp.course.pinyin.alphabet

import app.prefs.PinyinCourseConfig
import com.cyvarix.taoliapp.feat.domain.entity.PinyinCourseEntity
import com.cyvarix.taoliapp.feat.domain.entity.PinyinEntity
import com.cyvarix.taoliapp.operate.thirdpart.ThirdPartFloatEntryUiState

/**
 * Defaults are evaluated on each construction that omits them, so pinyinCat reads
 * PinyinCourseConfig.lastPinyinCat and alphabetMap calls buildGroups() anew each time.
 */
data class AlphabetState2(
  val pinyinCat: Int = PinyinCourseConfig.lastPinyinCat,
  val alphabetMap: Map<Int, List<PinyinEntity>> = buildGroups(),
  val alphabetHandler: Int = 0,

  val courseId: String = "",

  val course: PinyinCourseEntity? = null,
  val courseHandler: Int = 0,
  val pinyinThirdPartFloatEntryUiState: ThirdPartFloatEntryUiState? = null
) {

  /**
   * Returns the counter plus one without changing this state, so 3 gives 4; the caller must place
   * the result into a copy.
   */
  fun nextAlphabetHandler(): Int {
    return alphabetHandler + 1
  }

  /**
   * Replaces the generated data class text so that the printed name reads AlphabetState.
   */
  override fun toString(): String {
    return "AlphabetState(pinyinCat=$pinyinCat, alphabetMap=$alphabetMap, alphabetHandler=$alphabetHandler, courseId=$courseId, course=$course, courseHandler=$courseHandler, pinyinThirdPartFloatEntryUiState=$pinyinThirdPartFloatEntryUiState)"
  }
}
