/*
 * Whole-item click listener that ignores a second click on the same view arriving within
 * throttleInterval milliseconds, storing accepted times per view hash code.
 */
package app.widget.rv

import android.view.View
import androidx.collection.ArrayMap
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.cyvarix.taoliapp.fx.common.util.logDebug

class OnItemThrottleClickListener(
    private val throttleInterval: Long = 300,
    private val clickBlock: (BaseQuickAdapter<*, *>, View, Int) -> Unit
) : OnItemClickListener {

    private var lastClickTimes: MutableMap<Int, Long> = ArrayMap()

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val hashCode = view.hashCode()
        val lastClickTime = if (lastClickTimes.containsKey(hashCode)) lastClickTimes[hashCode] ?: 0 else 0
        if (System.currentTimeMillis() - lastClickTime > throttleInterval) {
            clickBlock(adapter, view, position)
            // The time is stored only after clickBlock returns, so a block that throws leaves that
            // view unthrottled.
            lastClickTimes[hashCode] = System.currentTimeMillis()
        } else {
            "OnItemThrottleClickListener: throttle click of $view".logDebug()
        }
    }
}
