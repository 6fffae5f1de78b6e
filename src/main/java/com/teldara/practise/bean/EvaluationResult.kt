/*
 * Holds an answer evaluation whose fields all default to null, so any can be absent.
 */
package com.teldara.practise.bean

import com.cyvarix.taoliapp.fx.common.IProguard

data class EvaluationResult(
    val correct: Int? = null,
    val reason: String? = null,
    val score: Int? = null,
    val fullScore: Int? = null,
    val referenceAnswer: String? = null,
) : IProguard
