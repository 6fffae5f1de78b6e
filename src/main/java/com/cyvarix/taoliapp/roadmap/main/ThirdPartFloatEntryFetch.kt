/*
 * Requests third-party entries for position code 352 from the operate repository and returns the
 * wrapped list unchanged.
 */
package com.cyvarix.taoliapp.roadmap.main

import com.cyvarix.taoliapp.feat.domain.entity.ThirdPartEntryEntity
import com.cyvarix.taoliapp.fx.protocol.IxrotorResp
import container.AppContainer

public class ThirdPartFloatEntryFetch {
    public suspend operator fun invoke(): IxrotorResp<List<ThirdPartEntryEntity>> {
        return AppContainer.operateRepository().getThirdPartEntries(
            positionCode = 352,
        )
    }
}
