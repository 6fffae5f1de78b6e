/*
 * Request data for reporting a batch's answer records, with batchId and courseId defaulting to
 * null.
 */
package com.teldara.practise.bean

data class ReportWrongQuestionAnswerParamBean (
    var answers:MutableList<PracticeProcessAnswerRecordBean> = mutableListOf(),
    var batchId:String?=null,
    var courseId:String?=null
        ) {
}
