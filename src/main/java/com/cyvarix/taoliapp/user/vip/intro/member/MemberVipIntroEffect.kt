/*
 * Lists the results that the member VIP intro logic sends back to its UI. These include loading,
 * empty, idle, failure, success and done states, messages with codes, a reset, toggles for
 * visibility and enabled state, and changes to product selection.
 */
package com.cyvarix.taoliapp.user.vip.intro.member

import com.cyvarix.taoliapp.feat.domain.entity.VipProductEntity

sealed class MemberVipIntroEffect {

    class Loading(val loading: Boolean) : MemberVipIntroEffect()

    object Empty : MemberVipIntroEffect()

    object Idle : MemberVipIntroEffect()

    /**
     * Both message and count may be null, so the UI must handle a failure that has only a code.
     */
    class Failure(
        val code: Int,
        val message: String?,
        val count: Int?
    ) : MemberVipIntroEffect()

    object Success : MemberVipIntroEffect()

    object Done : MemberVipIntroEffect()

    class ShowMessage(val code: Int, val message: String) : MemberVipIntroEffect()

    object Reset : MemberVipIntroEffect()
    class Visible(val visible: Boolean) : MemberVipIntroEffect()
    class Enabled(val enabled: Boolean) : MemberVipIntroEffect()

    class VipProductSelected(val product: VipProductEntity) : MemberVipIntroEffect() {
        /**
         * Prints only the product's typeTag rather than the whole entity.
         */
        override fun toString(): String {
            return "VipProductSelected(vipTag='${product.typeTag}')"
        }
    }

    object VipProductUnselected : MemberVipIntroEffect()

    class VipProductPicked(val product: VipProductEntity) : MemberVipIntroEffect()

}
