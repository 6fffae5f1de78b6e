/*
 * Property reference that reads MineState.avatarUrl as a String; get casts its receiver to
 * MineState first.
 */
package com.cyvarix.taoliapp.user.mine

import kotlin.jvm.internal.PropertyReference1Impl

internal object AvatarUrlProperty :
    PropertyReference1Impl(
        MineState::class.java,
        "avatarUrl",
        "getAvatarUrl()Ljava/lang/String;",
        0,
    ) {
          override fun get(receiver: Any?) = (receiver as MineState).avatarUrl
}
