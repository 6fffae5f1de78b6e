/*
 * Parameters for an AI evaluation request: questionCode is fixed once built and defaults to
 * keyword_writing, alongside optional request parts.
 */
package com.teldara.practise.bean

data class AiEvaluationParamBean(
    val questionCode: String = "keyword_writing",
    var questionId: String? = null,
    var keywordWritingReq: KeywordWritingReq? = null,
    var shortcutEssayReq: ShortcutEssayReq? = null,
)
