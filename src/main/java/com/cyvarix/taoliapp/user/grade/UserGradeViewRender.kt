/*
 * Renders the user grade screen: a reached or not-reached label for each grade item, the names of
 * the previous, current and next grades, and a gradient progress bar. The object keeps no state
 * apart from three fixed lookup tables keyed by grade 1 to 7. A grade outside that range finds no
 * entry, so its color or indicator is simply not applied, and renderProgress returns without
 * changing anything. The three methods do not depend on each other, and the caller may invoke them
 * in any order.
 */
package com.cyvarix.taoliapp.user.grade

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.collection.arrayMapOf
import com.noober.background.drawable.DrawableCreator
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.cyvarix.taoliapp.fx.common.util.dpToPxFloat
import com.cyvarix.taoliapp.fx.common.util.logDebug
import com.cyvarix.taoliapp.fx.imageloader.ScaleType
import com.cyvarix.taoliapp.fx.ux.UxResources
import image.ImageLoader

internal object UserGradeViewRender {
    /**
     * Text color for each grade. A missing key returns null, and callers then skip setTextColor,
     * so the view keeps whatever color it had before.
     */
    private val gradeColors = arrayMapOf(
        1 to "#00A045",
        2 to "#D06F00",
        3 to "#44679C",
        4 to "#F38A02",
        5 to "#2678B2",
        6 to "#2678B2",
        7 to "#635CCE",
    )

    /**
     * Int -> Pair<start, end>
     */
    private val gradeProgressColors = arrayMapOf(
        1 to Pair("#ABEFD7", "#36C979"),
        2 to Pair("#FFECD2", "#EBAA5F"),
        3 to Pair("#D7E6FC", "#6A96DA"),
        4 to Pair("#FFECA3", "#FFA638"),
        5 to Pair("#A4DFF4", "#6BB6E3"),
        6 to Pair("#FFC1C7", "#F3859F"),
        7 to Pair("#C7C5FC", "#8C85FF"),
    )

    /**
     * Indicator drawable for each grade. Without an entry, renderGradeNames leaves indView as it
     * was.
     */
    private val gradeIndicators = arrayMapOf(
        1 to R.drawable.user_grade_img_grade_ind_1,
        2 to R.drawable.user_grade_img_grade_ind_2,
        3 to R.drawable.user_grade_img_grade_ind_3,
        4 to R.drawable.user_grade_img_grade_ind_4,
        5 to R.drawable.user_grade_img_grade_ind_5,
        6 to R.drawable.user_grade_img_grade_ind_6,
        7 to R.drawable.user_grade_img_grade_ind_7,
    )

    /**
     * Compares the user's grade with this item's grade. If the user is above it, the label is
     * hidden. If equal, the label shows "reach" in the grade's color. If below, it shows "no
     * reach" in the neutral title color. The image and name are set in every case.
     */
    @SuppressLint("SetTextI18n")
    fun renderGradeState(context: Context,
                         currentGrade: Int,
                         itemGrade: Int,
                         stateView: TextView,
                         gradeImg: ImageView,
                         gradeUrl: String,
                         gradeName: TextView,
                         name: String) {
        if (currentGrade > itemGrade) {
            // INVISIBLE rather than GONE, so the label still takes up its space in the layout.
            stateView.visibility = View.INVISIBLE
        } else if (currentGrade == itemGrade) {
            stateView.visibility = View.VISIBLE
            stateView.setText(R.string.user_grade_reach)
            gradeColors[currentGrade]?.let {
                stateView.setTextColor(Color.parseColor(it))
            }
        } else {
            stateView.visibility = View.VISIBLE
            stateView.setText(R.string.user_grade_no_reach)
            stateView.setTextColor(UxResources.textColorTitleAlt)
        }

        // The banner placeholder is also the error image, so a failed load still shows something.
        ImageLoader.with(context).load(gradeUrl).scaleType(ScaleType.FIT_XY)
            .placeholder(R.drawable.ic_banner_placeholder)
            .error(R.drawable.ic_banner_placeholder)
            .into(gradeImg)
        gradeName.setText(name)
    }

    /**
     * Fills three labels as "V<n> <name>" for grades n-1, n and n+1. For example, currentGrade 3
     * with prevName "Silver" gives "V2 Silver". Each label is colored from gradeColors. At grade 1
     * there is no key 0, so the previous label's color stays as it was.
     */
    @SuppressLint("SetTextI18n")
    fun renderGradeNames(context: Context,
                         currentGrade: Int,
                         prevGradeView: TextView,
                         currGradeView: TextView,
                         nextGradeView: TextView,
                         indView: ImageView,
                         currName: String,
                         prevName: String,
                         nextName: String) {
        // ifBlank turns an empty or whitespace-only name into null, so the run branch clears the
        // label instead of showing "V2 ".
        prevName.ifBlank { null }?.let {
            prevGradeView.text = "V${currentGrade - 1} $it"
        } ?: kotlin.run {
            prevGradeView.text = ""
        }
        // The color is applied even when the label was just cleared.
        gradeColors[currentGrade - 1]?.let {
            prevGradeView.setTextColor(Color.parseColor(it))
        }

        currName.ifBlank { null }?.let {
            currGradeView.text = "V$currentGrade $it"
        } ?: kotlin.run {
            currGradeView.text = ""
        }
        gradeColors[currentGrade]?.let {
            currGradeView.setTextColor(Color.parseColor(it))
        }

        nextName.ifBlank { null }?.let {
            nextGradeView.text = "V${currentGrade + 1} $it"
        } ?: kotlin.run {
            nextGradeView.text = ""
        }
        gradeColors[currentGrade + 1]?.let {
            nextGradeView.setTextColor(Color.parseColor(it))
        }

        gradeIndicators[currentGrade]?.let {
            ImageLoader.with(context).load(it).scaleType(ScaleType.FIT_XY).into(indView)
        }
    }

    /**
     * Sets the bar width as the fraction current/next of 184 dp. For example, 50/200 gives a ratio
     * of 0.25, which is 46 dp worth of pixels.
     */
    @SuppressLint("SetTextI18n")
    fun renderProgress(progressView: View, grade: Int, current: Int, next: Int) {
        // An unknown grade exits before the layout params or background are touched.
        val colorPair = gradeProgressColors[grade] ?: return
        val (startColor, endColor) = colorPair
        // If next is 0, a positive current gives Infinity, which is clamped to 1. A current of 0
        // gives NaN, which passes both clamps unchanged.
        var ratio = current.toFloat() / next.toFloat()
        if (ratio > 1) ratio = 1f
        if (ratio < 0) ratio = 0f
        val currentWidthPx = dpToPx(184) * ratio
        val layoutParams = progressView.layoutParams
        // Both a zero width and NaN fail the "> 1" test, so the bar always keeps at least 1 px.
        layoutParams.width = if (currentWidthPx > 1) currentWidthPx.toInt() else 1

        ("$current" + "当前宽度:" + currentWidthPx).logDebug()

        val background = DrawableCreator.Builder()
            .setGradientColor(Color.parseColor(startColor), Color.parseColor(endColor))
            .setCornersRadius(dpToPxFloat(5))
            .setStrokeWidth(dpToPxFloat(1))
            .setStrokeColor(Color.WHITE)
            .build()

        progressView.background = background
        // Assigning the mutated params back is what makes the view lay itself out again with the
        // new width.
        progressView.layoutParams = layoutParams
    }
}
