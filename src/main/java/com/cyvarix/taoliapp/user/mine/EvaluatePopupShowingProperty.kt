/*
 * Property reference to the Boolean MineState.isEvaluatePopupShowing; because the getter carries
 * the is prefix, its signature is isEvaluatePopupShowing()Z.
 */
package com.cyvarix.taoliapp.user.mine

import kotlin.jvm.internal.PropertyReference1Impl

internal object EvaluatePopupShowingProperty :
    PropertyReference1Impl(
        MineState::class.java,
        "isEvaluatePopupShowing",
        "isEvaluatePopupShowing()Z",
        0,
    ) {
          override fun get(receiver: Any?) = (receiver as MineState).isEvaluatePopupShowing
}
