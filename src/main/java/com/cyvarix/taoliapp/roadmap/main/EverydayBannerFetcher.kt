/*
 * Asks the operation repository for banner lists of the single type code 336 and returns its
 * response as is.
 */
package com.cyvarix.taoliapp.roadmap.main

import com.cyvarix.taoliapp.feat.domain.entity.BannerListWrapperEntity
import com.cyvarix.taoliapp.fx.protocol.IxrotorResp
import container.AppContainer

private suspend fun everydayBannerFetcher(): IxrotorResp<List<BannerListWrapperEntity>> {
    return AppContainer.operationRepository().getBannerListByTypes(336)
}
