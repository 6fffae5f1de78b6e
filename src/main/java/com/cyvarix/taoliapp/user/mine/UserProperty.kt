/*
 * Property reference to MineState._user, a UserEntity; the leading underscore appears in both the
 * name and the getter signature.
 */
package com.cyvarix.taoliapp.user.mine

import kotlin.jvm.internal.PropertyReference1Impl

internal object UserProperty :
    PropertyReference1Impl(
        MineState::class.java,
        "_user",
        "get_user()Lcom/cyvarix/taoliapp/feat/domain/entity/UserEntity;",
        0,
    ) {
          override fun get(receiver: Any?) = (receiver as MineState)._user
}
