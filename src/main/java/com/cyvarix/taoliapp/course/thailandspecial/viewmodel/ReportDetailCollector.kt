/*
 * Stores each exercise report it receives in the view model's detailReportInfo holder, replacing
 * the previous value.
 */
package com.cyvarix.taoliapp.course.thailandspecial.viewmodel

import com.teldara.practise.bean.ExerciseReportInfo

class ReportDetailCollector(private val viewModel: SpecialExerciseViewModel) {
    suspend operator fun invoke(value: ExerciseReportInfo) {
        viewModel.detailReportInfo.value = value
    }
}
