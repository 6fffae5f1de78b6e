package com.cyvarix.taoliapp.user.mine

import kotlin.jvm.internal.PropertyReference1Impl

internal object IxrotorGradeCodeCopyProperty :
    PropertyReference1Impl(
        MineState::class.java,
        "ixrotorGradeCode",
        "getIxrotorGradeCode()Ljava/lang/Integer;",
        0,
    ) {
          /**
           * Same property as IxrotorGradeCodeProperty; a separate object, so reference identity
           * differs between them.
           */
          override fun get(receiver: Any?) = (receiver as MineState).ixrotorGradeCode
}
