/*
 * Runs block on a click only if more than intervalMillis has passed since the last handled click;
 * otherwise it logs and drops the click.
 */
package view.click

import android.view.View
import com.cyvarix.taoliapp.fx.common.util.LogHelper

class ThrottleClickListener(
    private val intervalMillis: Long = 300,
    private val block: (View) -> Unit
) : View.OnClickListener {
    private var lastClickTime: Long = 0

    override fun onClick(v: View) {
        if (System.currentTimeMillis() - lastClickTime > intervalMillis) {
            block.invoke(v)
            // Set after block returns, so a slow handler lengthens the window.
            lastClickTime = System.currentTimeMillis()
        } else {
            LogHelper.d("OnThrottleClickListener: throttle click of $v")
        }
    }
}
