/*
 * Property reference that reads MineState.vipTrialName as a String; get casts its receiver to
 * MineState before reading.
 */
package com.cyvarix.taoliapp.user.mine

import kotlin.jvm.internal.PropertyReference1Impl

internal object VipTrialNameProperty :
    PropertyReference1Impl(
        MineState::class.java,
        "vipTrialName",
        "getVipTrialName()Ljava/lang/String;",
        0,
    ) {
          override fun get(receiver: Any?) = (receiver as MineState).vipTrialName
}
