/*
 * Hides the shared view model's loading dialog whenever it is invoked and does nothing else.
 */
package com.cyvarix.taoliapp.course.thailandspecial.viewmodel

class ReportGenerateHideLoading(private val viewModel: SpecialExerciseViewModel) {
    suspend operator fun invoke() {
        viewModel.hideLoadingDialog()
    }
}
