/*
 * Shared base for the option item providers: helpers that paint one answer slot at a time from a
 * PracticeOptionWrapper and a slot index. Before checking, only the selected slot is marked, and
 * only by a stroke. Once isCheckResult is set, the selected slot and the answer slot are
 * highlighted with correct or wrong colours and icons. Every helper looks its view up with
 * getViewOrNull and does nothing when the layout lacks that id.
 */
package com.cyvarix.taoliapp.practice.option

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.core.view.ViewCompat
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.noober.background.drawable.DrawableCreator
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.fx.common.util.getDp
import com.cyvarix.taoliapp.fx.common.util.getResColor
import com.cyvarix.taoliapp.fx.common.util.resDm
import com.cyvarix.taoliapp.fx.common.util.setImageResourceOrNull
import com.cyvarix.taoliapp.fx.imageloader.ImageLoader
import com.cyvarix.taoliapp.fx.imageloader.ScaleType
import com.cyvarix.taoliapp.fx.ux.Ux
import com.cyvarix.taoliapp.practice.getOptionResultBackgroundColor
import com.cyvarix.taoliapp.practice.getOptionResultIconResId
import com.cyvarix.taoliapp.practice.getOptionResultMaskColor

abstract class OptionProvider : BaseItemProvider<PracticeOptionWrapper>() {

    /**
     * Builds a rounded drawable as the slot card's background. Unchecked with slot 1 selected:
     * slot 1 has a white fill with the select-stroke colour. Checked with selection 1 and answer
     * 2: slot 1 gets the wrong colour, slot 2 the correct colour, and the others stay white. With
     * isMask, unhighlighted cards are transparent with an F8F8F8 stroke.
     */
    protected fun bindCard(
        helper: BaseViewHolder,
        item: PracticeOptionWrapper,
        @IdRes optViewId: Int,
        optPosition: Int,
        isMask: Boolean = false,
    ) {
        helper.getViewOrNull<View>(optViewId)?.run {
            val bgColor = when {
                item.isCheckResult && isHighlight(item, optPosition) -> {
                    if (isMask) getOptionResultMaskColor(isCorrect(item, optPosition)) else getOptionResultBackgroundColor(
                        isCorrect(item, optPosition)
                    )
                }

                isMask -> Color.TRANSPARENT
                else -> Color.WHITE
            }
            // The select stroke appears only before checking. After checking, a non-mask card's
            // stroke equals its fill, so it shows no separate border.
            val strokeColor = when {
                !item.isCheckResult && isSelect(item, optPosition) -> getResColor(R.color.practice_option_select_stroke_color)

                isMask -> Ux.colorBackgroundF8F8F8
                else -> bgColor
            }
            val dr = DrawableCreator.Builder()
                .setCornersRadius(R.dimen.practice_option_round.resDm())
                .setSolidColor(bgColor)
                .setStrokeColor(strokeColor)
                .setStrokeWidth(R.dimen.practice_option_select_stroke_width.resDm())
                .build()
            // The drawable is rebuilt on every bind, so a recycled holder never keeps a previous
            // item's colours.
            ViewCompat.setBackground(this, dr)
        }
    }

    protected fun bindText(helper: BaseViewHolder, viewId: Int, text: String) {
        helper.getViewOrNull<TextView>(viewId)?.run {
            this.text = text
        }
    }

    /**
     * Returns the ImageView, or null when it is absent, so callers can set more properties;
     * AudioOptionProvider uses this to toggle visibility.
     */
    protected fun bindImageRes(helper: BaseViewHolder, viewId: Int, resId: Int): ImageView? {
        return helper.getViewOrNull<ImageView>(viewId)?.apply {
            ImageLoader.with(this@OptionProvider.context)
                .load(resId)
                .scaleType(ScaleType.CENTER_CROP)
                .radius(getDp(12))
                .into(this)
        }
    }

    /**
     * Sets the placeholder and error drawables from Ux before loading. Like bindImageRes, it crops
     * to fill and rounds the corners by 12 dp.
     */
    protected fun bindImageUrl(helper: BaseViewHolder, viewId: Int, imageUrl: String) {
        helper.getViewOrNull<ImageView>(viewId)?.run {
            ImageLoader.with(this@OptionProvider.context)
                .placeholder(Ux.loadImgPlaceholderLoading)
                .error(Ux.loadImgErrorIxrotor)
                .load(imageUrl)
                .scaleType(ScaleType.CENTER_CROP)
                .radius(getDp(12))
                .into(this)
        }
    }

    /**
     * The result icon is visible only on a highlighted slot. Every other slot becomes INVISIBLE,
     * so it keeps its space, and it is given a null icon.
     */
    protected fun bindResult(
        helper: BaseViewHolder, item: PracticeOptionWrapper, @IdRes optViewId: Int, optPosition: Int
    ) {
        helper.getViewOrNull<ImageView>(optViewId)?.run {
            val icon = if (isHighlight(item, optPosition)) {
                this.visibility = View.VISIBLE
                getOptionResultIconResId(isCorrect(item, optPosition))
            } else {
                this.visibility = View.INVISIBLE
                null
            }
            this.setImageResourceOrNull(icon)
        }
    }

    /**
     * When the selection and the answer are the same slot, only that slot is highlighted, and it
     * counts as correct.
     */
    private fun isHighlight(item: PracticeOptionWrapper, optPosition: Int): Boolean {
        return item.isCheckResult && (optPosition == item.selectPosition || optPosition == item.answerPosition)
    }

    /**
     * selectPosition is not range-checked; a value outside 0 to 3 matches no slot.
     */
    private fun isSelect(item: PracticeOptionWrapper, optPosition: Int) = item.selectPosition == optPosition

    private fun isCorrect(item: PracticeOptionWrapper, optPosition: Int) = item.answerPosition == optPosition
}
