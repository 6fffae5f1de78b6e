/*
 * Carries a state code with an optional drawable resource and message.
 */
package mvi

import androidx.annotation.DrawableRes

data class StatefulAction(val stateful: Int, @DrawableRes val drawableRes: Int = 0, val message: String? = "")
