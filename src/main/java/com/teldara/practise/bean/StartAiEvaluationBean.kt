/*
 * Holds three optional identifiers, each defaulting to null, so callers may omit any of them.
 */
package com.teldara.practise.bean

data class StartAiEvaluationBean(
    val processInstanceId: String? = null,
    val questionCode: String? = null,
    val questionId: String? = null
)
