/*
 * Property reference that reads MineState.evaluateUrl as a String; get casts the receiver to
 * MineState before reading.
 */
package com.cyvarix.taoliapp.user.mine

import kotlin.jvm.internal.PropertyReference1Impl

internal object EvaluateUrlProperty :
    PropertyReference1Impl(
        MineState::class.java,
        "evaluateUrl",
        "getEvaluateUrl()Ljava/lang/String;",
        0,
    ) {
          override fun get(receiver: Any?) = (receiver as MineState).evaluateUrl
}
