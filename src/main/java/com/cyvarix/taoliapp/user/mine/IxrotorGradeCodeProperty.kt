package com.cyvarix.taoliapp.user.mine

import kotlin.jvm.internal.PropertyReference1Impl

internal object IxrotorGradeCodeProperty :
    PropertyReference1Impl(
        MineState::class.java,
        "ixrotorGradeCode",
        "getIxrotorGradeCode()Ljava/lang/Integer;",
        0,
    ) {
          /**
           * ixrotorGradeCode is a boxed Integer per the signature, so this may return null.
           */
          override fun get(receiver: Any?) = (receiver as MineState).ixrotorGradeCode
}
