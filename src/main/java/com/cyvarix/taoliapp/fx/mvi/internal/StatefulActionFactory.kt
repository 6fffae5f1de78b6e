/*
 * Builds StatefulAction values, one builder per STATEFUL_UI_* code. Each builder fills in the code
 * and forwards the drawable and message, which default to 0 and an empty string. JvmStatic and
 * JvmOverloads let Java call them statically with the shorter argument lists.
 */
package com.cyvarix.taoliapp.fx.mvi.internal

import androidx.annotation.DrawableRes
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

object StatefulActionFactory {
    @JvmStatic
    @JvmOverloads
    fun noNetwork(
        @DrawableRes drawableRes: Int = 0, message: String? = ""
    ): StatefulAction =
        StatefulAction(STATEFUL_UI_NO_NETWORK, drawableRes, message)

    @JvmStatic
    @JvmOverloads
    fun error(
        @DrawableRes drawableRes: Int = 0, message: String? = ""
    ): StatefulAction =
        StatefulAction(STATEFUL_UI_ERROR, drawableRes, message)

    @JvmStatic
    @JvmOverloads
    fun empty(
        @DrawableRes drawableRes: Int = 0, message: String? = ""
    ): StatefulAction =
        StatefulAction(STATEFUL_UI_EMPTY, drawableRes, message)

    @JvmStatic
    @JvmOverloads
    fun loading(
        @DrawableRes drawableRes: Int = 0, message: String? = ""
    ): StatefulAction =
        StatefulAction(STATEFUL_UI_LOADING, drawableRes, message)

    /**
     * content() takes no drawable or message, so the data-class defaults 0 and "" apply.
     */
    @JvmStatic
    fun content(): StatefulAction = StatefulAction(STATEFUL_UI_CONTENT)
}
