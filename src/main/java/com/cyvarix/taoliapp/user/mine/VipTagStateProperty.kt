/*
 * Property reference that reads the Int MineState.vipTagState; get casts its receiver to MineState
 * first.
 */
package com.cyvarix.taoliapp.user.mine

import kotlin.jvm.internal.PropertyReference1Impl

internal object VipTagStateProperty :
    PropertyReference1Impl(
        MineState::class.java,
        "vipTagState",
        "getVipTagState()I",
        0,
    ) {
          override fun get(receiver: Any?) = (receiver as MineState).vipTagState
}
