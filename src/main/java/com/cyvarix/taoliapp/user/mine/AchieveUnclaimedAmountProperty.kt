/*
 * Property reference that reads the Int MineState.achieveUnclaimedAmount; get casts its receiver
 * to MineState, so any other receiver throws ClassCastException.
 */
package com.cyvarix.taoliapp.user.mine

import kotlin.jvm.internal.PropertyReference1Impl

internal object AchieveUnclaimedAmountProperty :
    PropertyReference1Impl(
        MineState::class.java,
        "achieveUnclaimedAmount",
        "getAchieveUnclaimedAmount()I",
        0,
    ) {
          override fun get(receiver: Any?) = (receiver as MineState).achieveUnclaimedAmount
}
