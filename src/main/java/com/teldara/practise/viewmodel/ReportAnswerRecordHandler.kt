/*
 * Sets the reported Boolean as the value of getMReportAnswerRecord().
 */
package com.teldara.practise.viewmodel

private fun BasePracticeViewModel.handleReportAnswerRecord(it: Boolean) {
    getMReportAnswerRecord().value = it
}
