/*
 * Closes the loading dialog by delegating directly to hideLoadingDialog.
 */
package com.cyvarix.taoliapp.course.thailandspecial.viewmodel

/**
 * 隐藏加载弹窗
 */
internal suspend fun SpecialExerciseViewModel.onLoadingHidden() {
    hideLoadingDialog()
}
