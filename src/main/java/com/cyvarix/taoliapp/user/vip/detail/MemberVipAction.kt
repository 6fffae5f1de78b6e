/*
 * Enumerates VIP purchase actions as a closed set; only failures and purchases carry data, either
 * a code with a message or the bought product.
 */
package com.cyvarix.taoliapp.user.vip.detail

import com.cyvarix.taoliapp.feat.domain.entity.VipProductEntity

/**
 * Vip 购买事件
 */
sealed class MemberVipAction {
    object Refresh : MemberVipAction()
    object Cancel : MemberVipAction()
    class Failure(val code: Int, val message: String) : MemberVipAction()
    object Restore : MemberVipAction()
    class Purchased(val product: VipProductEntity) : MemberVipAction()
    object Loaded : MemberVipAction()
    object Reset : MemberVipAction()
}
