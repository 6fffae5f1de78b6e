/*
 * Queries the operate repository for recall data and returns its IxrotorResp unchanged, with no
 * extra handling.
 */
package com.cyvarix.taoliapp.roadmap.main

import com.cyvarix.taoliapp.feat.domain.entity.RecallEntity
import com.cyvarix.taoliapp.fx.protocol.IxrotorResp
import container.AppContainer

public class RecallQueryFetch {
    public suspend operator fun invoke(): IxrotorResp<RecallEntity> {
        return AppContainer.operateRepository().getRecall()
    }
}
