/*
 * Property reference that reads the Int MineState.unreadMessageNumber; get casts its receiver to
 * MineState before reading.
 */
package com.cyvarix.taoliapp.user.mine

import kotlin.jvm.internal.PropertyReference1Impl

internal object UnreadMessageNumberProperty :
    PropertyReference1Impl(
        MineState::class.java,
        "unreadMessageNumber",
        "getUnreadMessageNumber()I",
        0,
    ) {
          override fun get(receiver: Any?) = (receiver as MineState).unreadMessageNumber
}
