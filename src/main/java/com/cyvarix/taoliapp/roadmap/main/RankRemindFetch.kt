/*
 * Requests rank remind data from the user repository and returns the wrapped IxrotorResp
 * unchanged, with no extra handling.
 */
package com.cyvarix.taoliapp.roadmap.main

import com.cyvarix.taoliapp.feat.domain.entity.RankRemindEntity
import com.cyvarix.taoliapp.fx.protocol.IxrotorResp
import container.AppContainer

public class RankRemindFetch {
    public suspend operator fun invoke(): IxrotorResp<RankRemindEntity> {
        return AppContainer.userRepository().fetchRankRemind()
    }
}
