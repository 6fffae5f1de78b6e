/*
 * Property reference that reads the Boolean MineState.hasNewUserCoin; get casts its receiver to
 * MineState before reading.
 */
package com.cyvarix.taoliapp.user.mine

import kotlin.jvm.internal.PropertyReference1Impl

internal object HasNewUserCoinProperty :
    PropertyReference1Impl(
        MineState::class.java,
        "hasNewUserCoin",
        "getHasNewUserCoin()Z",
        0,
    ) {
          override fun get(receiver: Any?) = (receiver as MineState).hasNewUserCoin
}
