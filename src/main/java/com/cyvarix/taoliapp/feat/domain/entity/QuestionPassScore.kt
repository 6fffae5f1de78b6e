/*
 * Holds an optional pass score for each of three question kinds.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.cyvarix.taoliapp.fx.common.IProguard

data class QuestionPassScore(
    val abbreviated_article: Int? = null,
    val make_sentence: Int? = null,
    val write_essay: Int? = null
) : IProguard
