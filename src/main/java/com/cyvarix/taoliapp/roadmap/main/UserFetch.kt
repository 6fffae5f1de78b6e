/*
 * Fetches the user entity from the user repository with isNotify false and returns the IxrotorResp
 * as is.
 */
package com.cyvarix.taoliapp.roadmap.main

import com.cyvarix.taoliapp.feat.domain.entity.UserEntity
import com.cyvarix.taoliapp.fx.protocol.IxrotorResp
import container.AppContainer

public class UserFetch {
    public suspend operator fun invoke(): IxrotorResp<UserEntity> {
        return AppContainer.userRepository().getUserEntity(
            isNotify = false,
        )
    }
}
