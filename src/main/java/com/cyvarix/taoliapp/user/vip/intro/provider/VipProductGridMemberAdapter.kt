/*
 * Lists VIP products through one portrait member provider; getItemType returns 3 for every
 * position, so each product row is bound by the provider registered for type 3.
 */
package com.cyvarix.taoliapp.user.vip.intro.provider

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.cyvarix.taoliapp.feat.domain.entity.VipProductEntity
import app.vip.VipProductPortraitMemberProvider

internal class VipProductGridMemberAdapter : BaseProviderMultiAdapter<VipProductEntity>() {
    init {
        addItemProvider(VipProductPortraitMemberProvider())
    }

    override fun getItemType(data: List<VipProductEntity>, position: Int): Int {
        return 3
    }
}
