/*
 * Keeps the last recorded exit word count and text from recordExit. trackExit sends them with
 * grade and chapter ids through logDebug for leaving the report page. trackShare logs a share with
 * grade and station ids.
 */
package com.cyvarix.taoliapp.roadmap.station.report

import androidx.collection.arrayMapOf

import stat.logDebug

/**
 * 上报退出数据
 *
 * view_首页课_中途退出
level_id：级别id
level_title：级别名称
finish_learn：是否完成学习
 *
 * */
object ReportTracker {
  /**
   * These values are shared by every caller and stay until the next recordExit, so trackExit
   * reports whatever was recorded last.
   */
  var exitLearnWordsNum = 0
  var lastLearnText = ""

  fun recordExit(num: Int, laseText: String) {
    exitLearnWordsNum = num
    lastLearnText = laseText
  }

  fun trackExit(gradeId: String, gradeName: String, chapterId: String) {
    logDebug(
      "view_首页课_中途退出",
      arrayMapOf(
        "level_id" to gradeId,
        "level_title" to gradeName,
        "chapter_id" to chapterId,
        "exit_learn_words_num" to exitLearnWordsNum,
        "exit_learn_word" to lastLearnText,
        "exit_page_name" to "学习报告",
        "finish_learn" to 1
      )
    )
  }

  /**
   *
  click_新首页课程报告页_分享
  level_id：级别id
  unit_id：关卡id
   *
   * */
  fun trackShare(gradeId: String, stationId: String) {
    logDebug(
      "click_新首页课程报告页_分享",
      arrayMapOf(
        "level_id" to gradeId,
        "unit_id" to stationId
      )
    )
  }

}
