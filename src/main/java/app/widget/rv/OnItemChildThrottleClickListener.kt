/*
 * Item child click listener that drops repeat clicks on the same view within throttleInterval
 * milliseconds, keying the last accepted time by the view's hash code.
 */
package app.widget.rv

import android.view.View
import androidx.collection.ArrayMap
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.cyvarix.taoliapp.fx.common.util.logDebug

class OnItemChildThrottleClickListener(
    private val throttleInterval: Long = 300,
    private val clickBlock: (BaseQuickAdapter<*, *>, View, Int) -> Unit
) : OnItemChildClickListener {

    private var lastClickTimes: MutableMap<Int, Long> = ArrayMap()

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val hashCode = view.hashCode()
        val lastClickTime = if (lastClickTimes.containsKey(hashCode)) lastClickTimes[hashCode] ?: 0 else 0
        // Example: interval 300, last accepted at 1000; a click at 1250 is dropped, one at 1301
        // runs. An unseen view counts from 0, so its first click passes.
        if (System.currentTimeMillis() - lastClickTime > throttleInterval) {
            clickBlock(adapter, view, position)
            lastClickTimes[hashCode] = System.currentTimeMillis()
        } else {
            "OnItemChildThrottleClickListener: throttle click of $view".logDebug()
        }
    }
}
