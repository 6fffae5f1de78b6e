/*
 * Holds a question id with its match items; isCorrect is mutable and starts false.
 */
package com.cyvarix.taoliapp.practice

import com.cyvarix.taoliapp.fx.common.IProguard
import practice.match.PracticeMatchItem

data class PracticeMatchPager(
    val questionId: Long,
    val matches: List<PracticeMatchItem>,
    var isCorrect: Boolean = false
) : IProguard
