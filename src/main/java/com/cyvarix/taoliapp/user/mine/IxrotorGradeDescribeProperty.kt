package com.cyvarix.taoliapp.user.mine

import kotlin.jvm.internal.PropertyReference1Impl

internal object IxrotorGradeDescribeProperty :
    PropertyReference1Impl(
        MineState::class.java,
        "ixrotorGradeDescribe",
        "getIxrotorGradeDescribe()Ljava/lang/String;",
        0,
    ) {
          /**
           * Reads ixrotorGradeDescribe as a String; a non-MineState receiver throws
           * ClassCastException on the cast.
           */
          override fun get(receiver: Any?) = (receiver as MineState).ixrotorGradeDescribe
}
