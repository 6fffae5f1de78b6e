package com.cyvarix.taoliapp.user.mine

import kotlin.jvm.internal.PropertyReference1Impl

internal object IxrotorGradeCodeOtherProperty :
    PropertyReference1Impl(
        MineState::class.java,
        "ixrotorGradeCode",
        "getIxrotorGradeCode()Ljava/lang/Integer;",
        0,
    ) {
          /**
           * A third reference to ixrotorGradeCode; the value is a nullable Integer, as in the other
           * two.
           */
          override fun get(receiver: Any?) = (receiver as MineState).ixrotorGradeCode
}
