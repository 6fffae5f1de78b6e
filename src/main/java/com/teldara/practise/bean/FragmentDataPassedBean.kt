/*
 * Groups a progress string, the current PractiseBean and a strategy type into one mutable holder.
 */
package com.teldara.practise.bean

import com.teldara.practise.enums.PracticeStrategyType

data class FragmentDataPassedBean(
    var practiceProgressStr: String = "",
    var mCurrentPractiseBean: PractiseBean? = null,
    var currentPracticeStrategyType: PracticeStrategyType = PracticeStrategyType.TYPE_UNKNOWN
)
