/*
 * Pairs a left and a right option with a match state and a correctness flag, all mutable so they
 * can be updated in place.
 */
package com.teldara.practise.bean

import com.cyvarix.taoliapp.fx.common.IProguard
import com.teldara.practise.enums.MatchOptionItemStateType

/**
 * A default instance starts as STATE_OPTION_NOT_MATCHED, with both options null and isCorrect
 * false.
 */
data class PracticeMatchOptionBean(
    var matchOptionItemStateType: MatchOptionItemStateType = MatchOptionItemStateType.STATE_OPTION_NOT_MATCHED,
    var leftOption: PractiseOption? = null,
    var rightOption: PractiseOption? = null,
    var isCorrect: Boolean = false
) : IProguard
