/*
 * Models the possible results of the streak reward flow as a sealed hierarchy, so a when over it
 * can be exhaustive. Each case carries nothing, a reward entity, months with a count, an index, or
 * a link string.
 */
package com.cyvarix.taoliapp.user.clockin

import com.cyvarix.taoliapp.feat.domain.entity.FestivalRewardEntity
import com.cyvarix.taoliapp.feat.domain.entity.UnTakeRewardEntity
import java.time.YearMonth

/**
 * 连胜领取奖励状态
 */
sealed class ClockInRewardState {

    object RewardNone : ClockInRewardState()

    /**
     * monthCount is stored separately, so nothing here forces it to equal yearMonths.size.
     */
    class RewardMonths(val yearMonths: List<YearMonth>, val monthCount: Int) :
        ClockInRewardState()

    /**
     * 奖品未领取
     */
    class UntakenReward(val entity: UnTakeRewardEntity) : ClockInRewardState()

    object RewardClosed : ClockInRewardState()

    class RewardIndex(val index: Int) : ClockInRewardState()
    class RewardUrl(val url: String) : ClockInRewardState()

    class FestivalReward(val entity: FestivalRewardEntity) : ClockInRewardState()
    class RewardUri(val uriStr: String) : ClockInRewardState()
}
