/*
 * Sets a TextView to a string resource and, when the timer is enabled, appends a full-width comma
 * and a seconds count shown in a fixed color.
 */
package app.course2

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import com.cyvarix.taoliapp.fx.common.util.StringResUtils

object SubmitTipsFormatter {
    fun setSubmitTips(submitTipsTv: TextView, tipsResId: Int, hasEnableTime:Boolean, autoTime:Int){
        val tipsContent = StringResUtils.getStringResource(tipsResId)
        if (!hasEnableTime) {
            submitTipsTv.text = tipsContent
        } else {
            val tips = "$tipsContent\uff0c${autoTime}s"
            val sp = SpannableStringBuilder(tips)
            // lastIndexOf finds the appended comma even if the resource text has its own, so only
            // the count is colored, e.g. "5s" for autoTime 5; EXCLUSIVE_INCLUSIVE also colors text
            // later inserted at the end.
            sp.setSpan(ForegroundColorSpan(Color.parseColor("#91A0B6")), tips.lastIndexOf("\uff0c") + 1, tips.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            submitTipsTv.text = sp
        }
    }
}
