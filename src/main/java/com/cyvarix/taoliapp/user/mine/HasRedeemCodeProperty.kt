/*
 * Property reference that reads the Boolean MineState.hasRedeemCode; get casts its receiver to
 * MineState before reading.
 */
package com.cyvarix.taoliapp.user.mine

import kotlin.jvm.internal.PropertyReference1Impl

internal object HasRedeemCodeProperty :
    PropertyReference1Impl(
        MineState::class.java,
        "hasRedeemCode",
        "getHasRedeemCode()Z",
        0,
    ) {
          override fun get(receiver: Any?) = (receiver as MineState).hasRedeemCode
}
