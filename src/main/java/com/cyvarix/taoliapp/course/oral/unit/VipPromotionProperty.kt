/*
 * Reads the VIP promotion from a HomeState as a function object; the result is nullable, so
 * callers must handle null.
 */
package com.cyvarix.taoliapp.course.oral.unit

import com.cyvarix.taoliapp.feat.domain.entity.VipPromotionEntity
import com.cyvarix.taoliapp.home.HomeState

private object VipPromotionProperty : Function1<HomeState, VipPromotionEntity?> {
    override fun invoke(state: HomeState): VipPromotionEntity? = state.vipPromotion
}
