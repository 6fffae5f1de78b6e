/*
 * Shared binding helpers for option-style reply rows. An item's selectedIndex is the user's pick
 * (-1 for none), correctIndex is the right option, and locked switches the row from selection
 * display to result display. bindCard builds each card's background from these fields,
 * bindResultIcon marks the picked and correct options once locked, and the image helpers load
 * pictures with the shared corner radius. Subclasses call them once per option index from convert.
 */
package app.practice.reply

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.noober.background.drawable.DrawableCreator
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.fx.common.util.DimenUtils
import com.cyvarix.taoliapp.fx.common.util.scaleIntValue
import com.cyvarix.taoliapp.fx.common.util.setImageResOrClear
import com.cyvarix.taoliapp.fx.imageloader.ScaleType
import com.cyvarix.taoliapp.fx.ux.Ux
import com.cyvarix.taoliapp.fx.imageloader.ImageLoader
import practice.helper.getResultIconRes
import practice.helper.getResultMaskColor
import practice.helper.getResultOptionBackgroundColor

abstract class OptionReplyProvider : BaseReplyProvider() {

    fun bindCard(
        helper: BaseViewHolder,
        item: PracticeReplyItem,
        viewId: Int,
        optionIndex: Int,
        isResult: Boolean = false
    ) {
        val card = helper.getViewOrNull<View>(viewId) ?: return

        // Example: locked, selectedIndex 1, correctIndex 2 gives option 2 the positive colour,
        // option 1 the negative one, and options 0 and 3 white, or transparent for result cards.
        val bgColor = when {
            isAnswered(item) && item.locked && isShownAsResult(item, optionIndex) ->
                if (isResult) {
                    getResultMaskColor(
                        positive = isChosen(item, optionIndex),
                    )
                } else {
                    getResultOptionBackgroundColor(
                        positive = isChosen(item, optionIndex),
                    )
                }

            isResult -> Color.TRANSPARENT
            else -> Color.WHITE
        }


        // 未锁定时，用户所选选项显示选中描边色
        val borderColor = when {
            // Once the row is locked, non-result cards use bgColor as the stroke so no separate
            // border shows; result cards use the theme background colour.
            !item.locked && isAnswerOption(
                item,
                optionIndex
            ) -> scaleIntValue(R.color.practice_option_select_stroke_color)
            isResult -> Ux.colorBackground
            else -> bgColor
        }

        // A new drawable is built on every bind, so a recycled view never keeps the previous row's
        // colours.
        ViewCompat.setBackground(
            card, DrawableCreator.Builder()
                .setCornersRadius(DimenUtils.getDimenPxFloat(R.dimen.practice_option_round))
                .setSolidColor(bgColor)
                .setStrokeColor(borderColor)
                .setStrokeWidth(DimenUtils.getDimenPxFloat(R.dimen.practice_option_select_stroke_width))
                .build()
        )
    }

    /**
     * Loads a drawable resource rather than a URL and returns the view, or null when the layout
     * lacks it, so callers can chain visibility changes.
     */
    fun loadOptionImage(helper: BaseViewHolder, viewId: Int, resId: Int): ImageView? {
        return helper.getViewOrNull<ImageView>(viewId)?.also { imageView ->
            ImageLoader.with(context)
                .load(resId)
                .scaleType(ScaleType.CENTER_CROP)
                .radius(DimenUtils.getDimenPx(R.dimen.practice_option_round))
                .into(imageView)
        }
    }

    fun bindOptionImage(holder: BaseViewHolder, viewId: Int, imageUrl: String) {
        holder.getViewOrNull<ImageView>(viewId)?.let { imageView ->
            ImageLoader.with(context)
                .placeholder(Ux.loadingPlaceholderDrawable)
                .error(Ux.errorImageDrawable)
                .load(imageUrl)
                .scaleType(ScaleType.CENTER_CROP)
                .radius(DimenUtils.getDimenPx(R.dimen.practice_option_round))
                .into(imageView)
        }
    }

    fun bindResultIcon(
        helper: BaseViewHolder,
        item: PracticeReplyItem,
        viewId: Int,
        optionIndex: Int,
    ) {
        // The icon is visible only on an answered, locked row for the picked or correct option;
        // otherwise it is hidden and null is passed to setImageResOrClear.
        helper.getViewOrNull<ImageView>(viewId)?.let { resultView ->
            if (isAnswered(item) && isShownAsResult(item, optionIndex)) {
                resultView.visibility = View.VISIBLE
            } else {
                resultView.visibility = View.INVISIBLE
            }
            resultView.setImageResOrClear(
                if (isAnswered(item) && isShownAsResult(
                        item,
                        optionIndex
                    )
                ) {
                    getResultIconRes(
                        positive = isChosen(item, optionIndex)
                    )

                } else {
                    null
                }
            )
        }
    }

    /**
     * 设置选项文本。
     *
     * @param helper Adapter 行 ViewHolder
     * @param viewId 选项文本控件 id
     * @param text 选项文本
     */
    fun setOptionText(helper: BaseViewHolder, viewId: Int, text: String) {
        helper.getViewOrNull<TextView>(viewId)?.setText(text)
    }

    fun isAnswered(item: PracticeReplyItem): Boolean {
        // -1 means no option has been picked.
        return item.selectedIndex != -1;
    }

    fun isChosen(item: PracticeReplyItem, optionIndex: Int): Boolean {
        // True for the option at correctIndex whatever the user picked; it selects the positive
        // colour and icon.
        return item.correctIndex == optionIndex
    }

    fun isShownAsResult(item: PracticeReplyItem, optionIndex: Int): Boolean {
        // False for every option while unlocked, so no result colours or icons appear before
        // locking.
        return item.locked && (isAnswerOption(
            item,
            optionIndex
        ) || isChosen(item, optionIndex))
    }

    /**
     * 当前选项是否为用户选择答案。
     *
     * @param optionIndex 目标选项
     * @return 是答案选项时返回 `true`
     */
    fun isAnswerOption(
        item: PracticeReplyItem,
        optionIndex: Int
    ): Boolean {
        return item.selectedIndex == optionIndex
    }
}
