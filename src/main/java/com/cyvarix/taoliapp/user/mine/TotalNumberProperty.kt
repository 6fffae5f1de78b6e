/*
 * Property reference that reads the Int MineState.totalNumber; get casts its receiver to MineState
 * first.
 */
package com.cyvarix.taoliapp.user.mine

import kotlin.jvm.internal.PropertyReference1Impl

internal object TotalNumberProperty :
    PropertyReference1Impl(
        MineState::class.java,
        "totalNumber",
        "getTotalNumber()I",
        0,
    ) {
          override fun get(receiver: Any?) = (receiver as MineState).totalNumber
}
