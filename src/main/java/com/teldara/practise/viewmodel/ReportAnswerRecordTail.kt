/*
 * Hides the loading dialog from a suspend extension on BasePracticeViewModel.
 */
package com.teldara.practise.viewmodel

internal suspend fun BasePracticeViewModel.hideLoadingAfterReport() {
    hideLoadingDialog()
}
