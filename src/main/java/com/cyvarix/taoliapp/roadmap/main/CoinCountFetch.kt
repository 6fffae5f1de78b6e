/*
 * Fetches the current user entity from the user repository with isNotify set to false and returns
 * the IxrotorResp unchanged.
 */
package com.cyvarix.taoliapp.roadmap.main

import com.cyvarix.taoliapp.feat.domain.entity.UserEntity
import com.cyvarix.taoliapp.fx.protocol.IxrotorResp
import container.AppContainer

public class CoinCountFetch {
    public suspend operator fun invoke(): IxrotorResp<UserEntity> {
        return AppContainer.userRepository().getUserEntity(
            isNotify = false,
        )
    }
}
