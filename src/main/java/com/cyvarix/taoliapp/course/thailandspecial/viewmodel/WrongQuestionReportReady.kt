/*
 * Publishes the finished exercise report by assigning it as generaReportInfo's current value.
 */
package com.cyvarix.taoliapp.course.thailandspecial.viewmodel

import com.teldara.practise.bean.ExerciseReportInfo

/**
 * 错题报告信息就绪
 */
internal suspend fun SpecialExerciseViewModel.onReportInfoReady(info: ExerciseReportInfo) {
    generaReportInfo.value = info
}
