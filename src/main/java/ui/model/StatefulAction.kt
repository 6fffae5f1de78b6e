/*
 * Immutable value pairing a state code with optional visuals.
 */
package ui.model

/**
 * drawableRes defaults to 0; message defaults to empty but accepts null.
 */
data class StatefulAction(val stateful: Int, val drawableRes: Int = 0, val message: String? = "")
