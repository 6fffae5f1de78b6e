/*
 * Reads the promotionType integer from a HomeState as a function object.
 */
package com.cyvarix.taoliapp.course.oral.unit

import com.cyvarix.taoliapp.home.HomeState

private object VipStateProperty : Function1<HomeState, Int> {
    override fun invoke(state: HomeState): Int = state.promotionType
}
