/*
 * Property reference that reads the Int MineState.unreadServerNumber; get casts its receiver to
 * MineState before reading.
 */
package com.cyvarix.taoliapp.user.mine

import kotlin.jvm.internal.PropertyReference1Impl

internal object UnreadServerNumberProperty :
    PropertyReference1Impl(
        MineState::class.java,
        "unreadServerNumber",
        "getUnreadServerNumber()I",
        0,
    ) {
          override fun get(receiver: Any?) = (receiver as MineState).unreadServerNumber
}
