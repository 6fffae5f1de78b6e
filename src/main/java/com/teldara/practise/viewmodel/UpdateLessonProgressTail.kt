/*
 * Sets updateLessonProgress's value to the given flag from a suspend extension.
 */
package com.teldara.practise.viewmodel

internal suspend fun BasePracticeViewModel.applyLessonProgress(value: Boolean) {
    updateLessonProgress.value = value
}
