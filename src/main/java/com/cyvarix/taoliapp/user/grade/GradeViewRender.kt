/*
 * Fills the views of the grade page from a grade number: the header indicator, a grade's banner
 * with its reached state, and the growth progress bar. Three private maps keyed by grade 1 to 7
 * supply the text colour, the bar's gradient pair and the indicator drawable. A grade missing from
 * a map makes the matching step do nothing, so the view keeps what it had before. The object holds
 * no mutable state, and its three render methods do not depend on each other.
 */
package com.cyvarix.taoliapp.user.grade

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.noober.background.drawable.DrawableCreator
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.fx.common.util.getDp
import com.cyvarix.taoliapp.fx.common.util.getDpf
import com.cyvarix.taoliapp.fx.common.util.logd
import com.cyvarix.taoliapp.fx.imageloader.ImageLoader
import com.cyvarix.taoliapp.fx.imageloader.ScaleType
import com.cyvarix.taoliapp.fx.ux.Ux

object GradeViewRender {

    /**
     * Text colour per grade. A lookup for 0 or 8 returns null, so callers skip setTextColor and
     * the earlier colour stays.
     */
    private val colorStrMap = mapOf<Int, String>(
        1 to "#00A045",
        2 to "#D06F00",
        3 to "#44679C",
        4 to "#F38A02",
        5 to "#2678B2",
        6 to "#2678B2",
        7 to "#635CCE"
    )

    /**
     * Start and end colours of the progress gradient. A grade missing here makes renderProgress
     * skip everything, including the width.
     */
    private val pairColorStrMap = mapOf<Int, Pair<String, String>>(
        1 to Pair("#ABEFD7", "#36C979"),
        2 to Pair("#FFECD2", "#EBAA5F"),
        3 to Pair("#D7E6FC", "#6A96DA"),
        4 to Pair("#FFECA3", "#FFA638"),
        5 to Pair("#A4DFF4", "#6BB6E3"),
        6 to Pair("#FFC1C7", "#F3859F"),
        7 to Pair("#C7C5FC", "#8C85FF")
    )

    private val indResIdMap = mapOf(
        1 to R.drawable.user_grade_img_grade_ind_1,
        2 to R.drawable.user_grade_img_grade_ind_2,
        3 to R.drawable.user_grade_img_grade_ind_3,
        4 to R.drawable.user_grade_img_grade_ind_4,
        5 to R.drawable.user_grade_img_grade_ind_5,
        6 to R.drawable.user_grade_img_grade_ind_6,
        7 to R.drawable.user_grade_img_grade_ind_7,
    )

    // 渲染梯队页面头部的指示器
    fun renderInd(
        context: Context,
        currGrade: Int,
        prevGradeView: TextView,
        currGradeView: TextView,
        nextGradeView: TextView,
        indView: ImageView,
        currName: String,
        prevName: String,
        nextName: String
    ) {
        // A blank name clears the label. For example, currGrade 3 with prevName "A" shows "V2 A".
        // At currGrade 1 the colour lookup for 0 misses, so the colour is left as it was.
        val currPrevName = prevName.ifBlank { null }
        if (currPrevName != null) {
            prevGradeView.text = "V${currGrade - 1} $currPrevName"
        } else {
            prevGradeView.text = ""
        }
        colorStrMap[currGrade - 1]?.let {
            prevGradeView.setTextColor(Color.parseColor(it))
        }

        val currCurrName = currName.ifBlank { null }
        if (currCurrName != null) {
            currGradeView.text = "V${currGrade} $currCurrName"
        } else {
            currGradeView.text = ""
        }
        colorStrMap[currGrade]?.let {
            currGradeView.setTextColor(Color.parseColor(it))
        }

        val currNextName = nextName.ifBlank { null }
        if (currNextName != null) {
            nextGradeView.text = "V${currGrade + 1} $currNextName"
        } else {
            nextGradeView.text = ""
        }
        colorStrMap[currGrade + 1]?.let {
            nextGradeView.setTextColor(Color.parseColor(it))
        }

        // With no drawable for currGrade, indView keeps its previous image.
        indResIdMap[currGrade]?.let {
            ImageLoader.with(context)
                .load(it)
                .scaleType(ScaleType.FIT_XY)
                .into(indView)
        }
    }

    fun renderGradeBanner(
        context: Context,
        userGrade: Int,
        currGrade: Int,
        stateView: TextView,
        gradeImg: ImageView,
        gradeUrl: String,
        gradeName: TextView,
        name: String,
    ) {
        // A user already past this grade gets the label hidden with INVISIBLE, which keeps its
        // space. An equal grade shows the reached text in the grade colour. A lower grade shows
        // the not-reached text in a fixed title colour.
        if (userGrade > currGrade) {
            stateView.visibility = View.INVISIBLE
        } else if (userGrade == currGrade) {
            stateView.visibility = View.VISIBLE
            stateView.setText(R.string.user_grade_reach)
            colorStrMap[userGrade]?.let {
                stateView.setTextColor(Color.parseColor(it))
            }
        } else {
            stateView.visibility = View.VISIBLE
            stateView.setText(R.string.user_grade_no_reach)
            stateView.setTextColor(Ux.textColorTitle2F3543)
        }

        // The same placeholder shows during loading and when the load fails.
        ImageLoader.with(context)
            .load(gradeUrl)
            .scaleType(ScaleType.FIT_XY)
            .placeholder(R.drawable.ic_banner_placeholder)
            .error(R.drawable.ic_banner_placeholder)
            .into(gradeImg)
        gradeName.text = name
    }

    fun renderProgress(
        progressView: View,
        currGrade: Int,
        growth: Int,
        currMaxGrowth: Int,
    ) {
        pairColorStrMap[currGrade]?.let {
            val startColor = it.first
            val endColor = it.second

            val currGrowth = growth
            // For example, growth 150 with currMaxGrowth 300 gives 0.5. The clamp below holds the
            // fraction in 0..1, so growth past the maximum fills the bar and negative growth
            // empties it.
            var fraction = currGrowth.toFloat() / currMaxGrowth
            if (fraction > 1f) {
                fraction = 1f
            }
            if (fraction < 0f) {
                fraction = 0f
            }
            // The full bar width is getDp(184), and the filled part is that width times the
            // fraction.
            val barBackWidth = getDp(368 / 2)

            val barProgressWidth = fraction * barBackWidth

            val layoutParams = progressView.layoutParams
            // A width at or below 1 becomes 1, so empty progress still has a width of 1.
            layoutParams.width = if (barProgressWidth > 1) {
                barProgressWidth.toInt()
            } else {
                1
            }
            "${growth}当前宽度:$barProgressWidth".logd()
            // The background is rebuilt on every call: a gradient from the grade's pair, rounded
            // corners and a white stroke.
            progressView.background = DrawableCreator.Builder()
                .setGradientColor(
                    Color.parseColor(startColor),
                    Color.parseColor(endColor)
                )
                .setCornersRadius(getDpf(5))
                .setStrokeWidth(getDpf(1))
                .setStrokeColor(Color.WHITE)
                .build()
            // Setting layoutParams back makes the view take the changed width. Changing the width
            // field alone does not request a new layout.
            progressView.layoutParams = layoutParams
        }
    }

}
