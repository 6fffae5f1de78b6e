/*
 * Sets a new ThrottleClickListener as the view's click listener, replacing the current one.
 */
package view.click

import android.view.View

//================ 拓展方法 =====================//

fun View.setThrottleClickListener(intervalMillis: Long = 300, block: (View) -> Unit) {
    setOnClickListener(ThrottleClickListener(intervalMillis, block))
}
