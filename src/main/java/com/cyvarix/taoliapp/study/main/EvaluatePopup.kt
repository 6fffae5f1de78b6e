/*
 * Shows a full-width drop-down popup holding a web page and a level description for the user's
 * grade, with share and retry buttons that report to OnEvaluateListener. update stores the grade
 * and description that the JavaScript bridge later returns when the page calls getUserGradeByJS
 * through the object registered as "android".
 */
package com.cyvarix.taoliapp.study.main

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.webkit.JavascriptInterface
import android.widget.FrameLayout

import androidx.collection.ArrayMap

import com.blankj.utilcode.util.ThreadUtils
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.LayoutStudyEvaluateBinding
import com.cyvarix.taoliapp.di.SerializationModule
import com.cyvarix.taoliapp.fx.common.util.resStr
import com.cyvarix.taoliapp.fx.widget.binding.ViewBindingPopup

class EvaluatePopup(context: Context) : ViewBindingPopup<LayoutStudyEvaluateBinding>(context) {

    var listener: OnEvaluateListener? = null

    private var ixrotorGarde = 0
    private var gradeDescribe: String? = null

    init {
        width = -1

        binding.ivShare.setOnClickListener { listener?.onShare() }
        binding.tvAgain.setOnClickListener { listener?.onAgain() }

        binding.webLayout.ixrotorWebView?.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        // Exposes this popup to page scripts as the global "android", which is how
        // getUserGradeByJS is reached.
        binding.webLayout.addJavascriptInterface(this, "android")
    }

    override fun getBindingInflater(): (LayoutInflater) -> LayoutStudyEvaluateBinding {
        return LayoutStudyEvaluateBinding::inflate
    }

    fun update(url: String, ixrotorGarde: Int, gradeDescribe: String?) {
        binding.webLayout.loadUrl(url)

        this.ixrotorGarde = ixrotorGarde
        this.gradeDescribe = gradeDescribe

        // Grades of 8 and above use a fixed text; below that the range runs from the grade to the
        // grade plus 1.5, so grade 3 gives "3" and "4.5".
        binding.videoLevelDesc.text = if (ixrotorGarde >= 8) {
            resStr(R.string.ixrotor_video_level8_desc)
        } else {
            resStr(R.string.ixrotor_video_level1to7_desc, ixrotorGarde.toString(), (ixrotorGarde + 1.5).toString())
        }
    }

    fun show(anchor: View) {
        showAsDropDown(anchor)
        offsetArrow(anchor)
    }

    private fun offsetArrow(anchor: View) {
        val location = IntArray(2)
        anchor.getLocationInWindow(location)
        val params = binding.arrow.layoutParams as FrameLayout.LayoutParams
        // Centres the arrow under the anchor: an anchor at x 100 that is 60 wide, with a 20-wide
        // arrow, gives a margin of 120.
        params.leftMargin = location[0] + (anchor.width - binding.arrow.width) / 2
        binding.arrow.layoutParams = params
    }

    @JavascriptInterface
    fun getUserGradeByJS(obj: Any?) {
        // Bridge calls arrive off the UI thread and WebView calls must run on it, so the reply is
        // posted there; the obj argument is not used.
        ThreadUtils.runOnUiThread {
            val map = ArrayMap<String, Any?>()
            map["ixrotorGradeId"] = ixrotorGarde
            map["gradeDescribe"] = gradeDescribe

            val json = SerializationModule.obtain().serializeNullable(map)
            val js = "javascript:__ixrotor_setUserGradeByNative__($json)"
            binding.webLayout.ixrotorWebView?.evaluateJavascript(js, null)
        }
    }
}
