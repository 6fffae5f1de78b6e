package app.ui.ext

import android.view.View

// To be used with an extended View class
/**
 * new props should have invalidator assigned for extended view
 */
fun <T : Any> View.invalidateOnChange(initialValue: T?): InvalidatingProperty<T?> =
    InvalidatingProperty(initialValue) { invalidateView() }

/**
 * invalidate() must run on the UI thread, so setters using this must too.
 */
fun View.invalidateView() {
    invalidate()
}
