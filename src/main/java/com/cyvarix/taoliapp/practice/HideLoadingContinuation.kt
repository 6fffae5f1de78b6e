/*
 * Extension that hides the loading dialog on the practice view model.
 */
package com.cyvarix.taoliapp.practice

private fun PracticeViewModel.hideLoadingOf() {
    hideLoadingDialog()
}
