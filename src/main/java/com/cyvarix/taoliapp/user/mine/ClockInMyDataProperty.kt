/*
 * Property reference that reads MineState.clockInMyData, a ClockInMineEntity; get casts its
 * receiver to MineState and throws ClassCastException otherwise.
 */
package com.cyvarix.taoliapp.user.mine

import kotlin.jvm.internal.PropertyReference1Impl

internal object ClockInMyDataProperty :
    PropertyReference1Impl(
        MineState::class.java,
        "clockInMyData",
        "getClockInMyData()Lcom/cyvarix/taoliapp/feat/domain/entity/ClockInMineEntity;",
        0,
    ) {
          override fun get(receiver: Any?) = (receiver as MineState).clockInMyData
}
