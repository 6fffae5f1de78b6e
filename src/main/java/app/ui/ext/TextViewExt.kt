/*
 * Start plus end compound padding, which includes compound drawables and their padding.
 */
package app.ui.ext

import android.widget.TextView

val TextView.horizontalPadding get() = compoundPaddingStart + compoundPaddingEnd
