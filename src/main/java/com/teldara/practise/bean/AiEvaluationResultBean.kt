/*
 * Holds an AI evaluation outcome with its process and question ids, result, status and error
 * message.
 */
package com.teldara.practise.bean

import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * isSuccess defaults to false and fullScore to 0; other fields default to null.
 */
data class AiEvaluationResultBean(
    val processInstanceId: String? = null,
    val questionCode: String? = null,
    val questionId: String? = null,
    val result: EvaluationResult? = null,
    val status: String? = null,
    val isSuccess: Boolean = false,
    val errorMsg: String? = null,
    val fullScore: Int? = 0
) : IProguard
