/*
 * Hides the shared view model's loading dialog each time it is invoked.
 */
package com.cyvarix.taoliapp.course.thailandspecial.viewmodel

class ReportDetailHideLoading(private val viewModel: SpecialExerciseViewModel) {
    suspend operator fun invoke() {
        viewModel.hideLoadingDialog()
    }
}
