/*
 * Immutable result of an oral evaluation, holding overall and per-part pronunciation scores, a
 * pronunciation URL and nested per-item score lists.
 */
package com.teldara.practise.bean

import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * Every field is nullable and defaults to null; both score lists are lists of lists of
 * PinYinScoreBO.
 */
data class OralEvaluateResultBean(
    val pinYinScoreBOList: List<List<PinYinScoreBO>>? = null,
    val pronAccuracy: Int? = null,
    val pronCompletion: Int? = null,
    val pronFluency: Int? = null,
    //发音
    val pronunciationUrl: String? = null,
    val totalScore: Int? = null,
    val totalScoreValue: Int? = null,
    val wordScoreList: List<List<PinYinScoreBO>>? = null
) : IProguard
