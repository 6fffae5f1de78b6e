/*
 * Defines one-off commands for the VIP detail screen; each is a class carrying its own payload, or
 * an object that needs none.
 */
package com.cyvarix.taoliapp.user.vip.detail

import com.cyvarix.taoliapp.feat.domain.entity.VipProductEntity

/**
 * Vip 购买事件
 */
sealed class MemberVipEffect {
    /**
     * show is true to display the loading indicator and false to hide it.
     */
    class SetLoading(val show: Boolean) : MemberVipEffect()

    /**
     * 关闭
     */
    object Dismiss : MemberVipEffect()

    /**
     * 打开 URL
     */
    class OpenUrl(val url: String) : MemberVipEffect()

    /**
     * 展示 URL
     */
    class ShowUrl(val url: String) : MemberVipEffect()

    class BuyProduct(val product: VipProductEntity) : MemberVipEffect()
    class ShowProducts(val products: List<VipProductEntity>) : MemberVipEffect()
    class ShowToast(val text: String) : MemberVipEffect()
}
