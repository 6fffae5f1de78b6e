/*
 * Writes each exercise report it receives into the view model's generaReportInfo holder, replacing
 * the previous value.
 */
package com.cyvarix.taoliapp.course.thailandspecial.viewmodel

import com.teldara.practise.bean.ExerciseReportInfo

class ReportGenerateCollector(private val viewModel: SpecialExerciseViewModel) {
    suspend operator fun invoke(value: ExerciseReportInfo) {
        viewModel.generaReportInfo.value = value
    }
}
