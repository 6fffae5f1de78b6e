/*
 * Property reference that reads the Int MineState.userCoin; get casts its receiver to MineState
 * first.
 */
package com.cyvarix.taoliapp.user.mine

import kotlin.jvm.internal.PropertyReference1Impl

internal object UserCoinProperty :
    PropertyReference1Impl(
        MineState::class.java,
        "userCoin",
        "getUserCoin()I",
        0,
    ) {
          override fun get(receiver: Any?) = (receiver as MineState).userCoin
}
