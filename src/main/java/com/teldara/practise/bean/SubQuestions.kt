/*
 * Pairs a question ID with its sort value, which is held as a string; both must be passed but may
 * be null.
 */
package com.teldara.practise.bean

import com.cyvarix.taoliapp.fx.common.IProguard

data class SubQuestions(
    val questionId: String?,
    val sort: String?
) : IProguard
