/*
 * Shows a row's translation text and then shrinks its top margin to 4dp depending on line count
 * and on how tall an attached view is relative to the screen. convert sets the text and posts
 * adjustTopMargin to the view, so lineCount reflects the laid-out text. The view's original margin
 * is kept in a view tag so later binds can restore it.
 */
package wordbook.study.provider

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.cyvarix.taoliapp.fx.common.util.logI
import eh.TranslationItem

class WordStudyContentTextProvider : BaseItemProvider<Any>() {

    companion object {
        const val TAG = "WordStudyContentTextProvider"

        /**
         * The first call saves the current top margin in the tag, so later binds restore that base
         * value rather than a previous 4dp. Example: an attached height of 1200 on a 2000px screen
         * gives factor 0.6, so a single line keeps the base margin and several lines get 4dp; a
         * height of 1180 gives 0.59, below 0.598, so 4dp either way.
         */
        private fun adjustTopMargin(view: TextView, attachV: View?) {

            val isMoreThanOnce = view.lineCount > 1//是否多行

            val viewHeight = attachV?.height ?: 0
            // Ratio of the attached view's height to ScreenUtils.getScreenHeight(); with no
            // attached view height is 0, so factor is 0 and the margin is always applied.
            val factor = viewHeight * 1.0f / ScreenUtils.getScreenHeight()
            val isSmallScreen = factor < 0.610f
            "factor = $factor,viewHeight=${viewHeight},screenH = ${ScreenUtils.getScreenHeight()}isSmall = $isSmallScreen".logI()
            val layoutParams1 = view.layoutParams as ViewGroup.MarginLayoutParams
            val baseTopMargin = (view.getTag(R.id.tv_txt_translation) as? Int)
                ?: layoutParams1.topMargin.also { view.setTag(R.id.tv_txt_translation, it) }
            val targetTopMargin = if ((isMoreThanOnce && isSmallScreen) || (factor < 0.598f)) {
                4.dpToPx()
            } else {
                baseTopMargin
            }
            // The params are reassigned only when the margin changes, so an unchanged bind does
            // not request another layout.
            if (layoutParams1.topMargin != targetTopMargin) {
                layoutParams1.topMargin = targetTopMargin
                view.layoutParams = layoutParams1
            }
        }
    }

    private val viewType = 1001

    override val layoutId = R.layout.item_word_study_content_text

    override fun convert(helper: BaseViewHolder, item: Any) {

        if (item is TranslationItem){
            // This may be null, in which case adjustTopMargin works with a height of 0.
            val associateImageView = item.attachViewRef?.get()
            val translationTv = helper.getView<TextView>(R.id.tv_txt_translation)
            translationTv.text = item.translation
            translationTv.post {
                adjustTopMargin(translationTv, associateImageView)
            }
        }

    }

    override val itemViewType: Int
        get() = viewType

}
