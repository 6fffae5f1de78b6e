/*
 * Lists VIP products through one portrait region provider; getItemType returns 3 for every
 * position, so each product row is bound by the provider registered for type 3.
 */
package com.cyvarix.taoliapp.user.vip.intro.provider

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.cyvarix.taoliapp.feat.domain.entity.VipProductEntity
import app.vip.VipProductPortraitRegionProvider

internal class VipProductGridRegionAdapter : BaseProviderMultiAdapter<VipProductEntity>() {
    init {
        addItemProvider(VipProductPortraitRegionProvider())
    }

    override fun getItemType(data: List<VipProductEntity>, position: Int): Int {
        return 3
    }
}
