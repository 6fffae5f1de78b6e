/*
 * Shows a full-width drop-down popup that hosts a web page and shares the user's grade with it.
 * setGradeData loads the page and stores the level and description. When the page calls
 * getUserGradeByJS, the stored values are sent back to it through a script call on the UI thread.
 * The two buttons pass the stored level and description, or a collapse request, to the listener.
 * showAt opens the popup under an anchor and then lines up the arrow with it.
 */
package app.roadmap.popup

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.webkit.JavascriptInterface
import android.widget.FrameLayout
import androidx.collection.ArrayMap
import app.common2.Formatter
import com.blankj.utilcode.util.ThreadUtils
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.RoadmapEvaluatePopupBinding
import com.cyvarix.taoliapp.fx.common.util.StringResUtils
import com.cyvarix.taoliapp.fx.common.util.throttleClick
import popup.ViewBindingPopup

@SuppressLint("InflateParams")
class RoadmapEvaluatePopup(
    context: Context,
    private val arrowOffset: Int = 0
) : ViewBindingPopup<RoadmapEvaluatePopupBinding>(context) {

    override val bindingInflater: (LayoutInflater) -> RoadmapEvaluatePopupBinding
        get() = RoadmapEvaluatePopupBinding::inflate

    /**
     * Stays 1 until setGradeData runs, and feeds both the grade id sent to the page and the rating
     * callback.
     */
    private var level = 1
    private var gradeDescribe: String? = null
    var listener: RoadmapEvaluateListener? = null

    init {
        width = FrameLayout.LayoutParams.MATCH_PARENT
        // Sends an empty string instead of null when setGradeData got no description.
        binding.ivShare.throttleClick {
            listener?.onRate(
                level,
                gradeDescribe.orEmpty()
            )
        }
        binding.tvAgain.throttleClick {
            listener?.onCollapse()
        }
        binding.webLayout.ixrotorWebView?.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        // Lets page script call getUserGradeByJS as "android"; the page can reach only methods
        // marked with JavascriptInterface.
        binding.webLayout.addJavascriptInterface(this, "android")
    }

    /**
     * 通知H5当前的等级
     */
    private fun notifyGradeToWeb() {
        val param = ArrayMap<String, Any?>()
        // Clamps level minus one to the range 0 to 6: level 1 gives 0, level 5 gives 4, and level
        // 12 gives 6.
        param["ixrotorGradeId"] = 6.coerceAtMost(0.coerceAtLeast(level - 1))
        param["gradeDescribe"] = gradeDescribe
        // Passes the encoded map as the argument of the page's setter; the result callback is
        // null, so any return value is dropped.
        binding.webLayout.ixrotorWebView?.evaluateJavascript(
            "javascript:__ixrotor_setUserGradeByNative__(${Formatter.getInstance().encode(param)})", null
        )
    }

    @JavascriptInterface
    fun getUserGradeByJS(data: Any?) {
        // JavaScript interface calls arrive on a WebView background thread, so the reply to the
        // page is posted through ThreadUtils.runOnUiThread before touching the WebView.
        ThreadUtils.runOnUiThread {
            notifyGradeToWeb()
        }
    }

    private fun alignArrow(anchor: View) {
        val location = IntArray(2)
        anchor.getLocationInWindow(location)
        val layoutParams = binding.arrow.layoutParams as FrameLayout.LayoutParams
        // Uses window coordinates to centre the arrow under the anchor, then moves it left by
        // arrowOffset: an anchor at x 100 with width 80 and an arrow 20 wide gives 130 minus
        // arrowOffset.
        layoutParams.leftMargin = location[0] + (anchor.width - binding.arrow.width) / 2 - arrowOffset
        binding.arrow.layoutParams = layoutParams
    }

    fun showAt(anchor: View) {
        // The arrow is aligned after the popup is laid out because it reads the arrow's measured width.
        showAsDropDown(anchor)
        binding.arrow.post { alignArrow(anchor) }
    }

    fun setGradeData(url: String, level: Int, describe: String?) {
        binding.webLayout.loadUrl(url)
        this.level = level
        this.gradeDescribe = describe
        // Levels 8 and above use one fixed text; lower levels fill in the level and level plus
        // 1.5, so level 3 gives "3" and "4.5".
        binding.videoLevelDesc.text = if (level >= 8) {
            StringResUtils.getString(R.string.ixrotor_video_level8_desc)
        } else {
            StringResUtils.getString(
                 R.string.ixrotor_video_level1to7_desc,
                 level.toString(),
                 (level + 1.5).toString()
             )
        }
    }
}
