/*
 * Requests banner lists of type code 336 from the operation repository and returns the response
 * unchanged, leaving success checks to the caller.
 */
package com.cyvarix.taoliapp.home.main.entrance

import com.cyvarix.taoliapp.feat.domain.entity.BannerListWrapperEntity
import com.cyvarix.taoliapp.fx.protocol.IxrotorResp
import container.AppContainer

suspend fun fetchEverydayBanner(): IxrotorResp<List<BannerListWrapperEntity>> {
    return AppContainer.operationRepository.getBannerListByTypes(336)
}
