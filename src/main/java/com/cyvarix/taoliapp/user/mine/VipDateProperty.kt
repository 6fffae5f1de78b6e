/*
 * Property reference that reads MineState.vipDate as a String; get casts its receiver to MineState
 * first.
 */
package com.cyvarix.taoliapp.user.mine

import kotlin.jvm.internal.PropertyReference1Impl

internal object VipDateProperty :
    PropertyReference1Impl(
        MineState::class.java,
        "vipDate",
        "getVipDate()Ljava/lang/String;",
        0,
    ) {
          override fun get(receiver: Any?) = (receiver as MineState).vipDate
}
