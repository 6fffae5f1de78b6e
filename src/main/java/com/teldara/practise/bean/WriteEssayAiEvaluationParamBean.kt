/*
 * Parameters for AI evaluation of a keyword-writing essay, with the question code preset.
 */
package com.teldara.practise.bean

data class WriteEssayAiEvaluationParamBean(
    val questionCode: String = "keyword_writing",
    var questionId: String? = null,
    var keywordWritingReq: WriteEssayKeywordWritingReq? = null,
)
