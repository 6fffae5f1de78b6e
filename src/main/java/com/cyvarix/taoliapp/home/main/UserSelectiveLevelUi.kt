/*
 * Renders a single-choice level picker. Each of five rows is highlighted with red text and a
 * tinted start icon when its level number equals the selected one, and the confirm button is
 * enabled once any level is chosen. The confirm button's tag keeps the selected level.
 */
package com.cyvarix.taoliapp.home.main

import android.view.View
import android.widget.TextView
import androidx.core.graphics.drawable.DrawableCompat
import com.blankj.utilcode.util.ResourceUtils
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.MainLayoutUserSelectiveLevelBinding
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.cyvarix.taoliapp.fx.ux.UxResources
import app.widget.text.clearDrawables
import app.widget.text.setDrawableStartDrawable

fun MainLayoutUserSelectiveLevelBinding.bindUserSelectiveLevel(selectedLevel: Int) {
    // Level numbers do not follow row order: the last row uses level 1.
    bindSelectiveLevelItem(newHandItem, newHandText, 0, selectedLevel)
    bindSelectiveLevelItem(midItem1, midText1, 2, selectedLevel)
    bindSelectiveLevelItem(midItem2, midText2, 3, selectedLevel)
    bindSelectiveLevelItem(midItem3, midText3, 4, selectedLevel)
    bindSelectiveLevelItem(haveLearnedItem, haveLearnedText, 1, selectedLevel)

    // -1 means nothing is selected, and the tag carries the chosen level to whoever reads the
    // button.
    confirm.isEnabled = selectedLevel != -1
    confirm.tag = selectedLevel

}

fun bindSelectiveLevelItem(
    itemView: View,
    textView: TextView,
    level: Int,
    selectedLevel: Int
) {
    val isSelected = level == selectedLevel
    itemView.isSelected = isSelected
    textView.setTextColor(if (isSelected) UxResources.colorPrimaryRed else UxResources.textColorTitle)
    textView.clearDrawables()

    val drawableRes = when (level) {
        0 -> R.drawable.home_main_ic_user_selective_level_1
        2 -> R.drawable.home_main_ic_user_selective_level_2
        3 -> R.drawable.home_main_ic_user_selective_level_3
        4 -> R.drawable.home_main_ic_user_selective_level_4
        else -> 0
    }
    // Level 1 has no icon, so its row keeps only the text with its drawables cleared.
    if (drawableRes == 0) {
        return
    }

    ResourceUtils.getDrawable(drawableRes)?.let { originalDrawable ->
        if (isSelected) {
            // Selected icons take the accent tint. Otherwise, clearing the tint list removes any
            // tint so the icon shows its own colours.
            DrawableCompat.setTint(originalDrawable, UxResources.colorPrimaryEnd)
        } else {
            DrawableCompat.setTintList(originalDrawable, null)
        }

        // Icons are drawn at a fixed 31 by 24 dp, whatever their own size.
        val iconWidth = dpToPx(31)
        val iconHeight = dpToPx(24)
        textView.setDrawableStartDrawable(
            originalDrawable,
            iconWidth,
            iconHeight
        )
    }
}
