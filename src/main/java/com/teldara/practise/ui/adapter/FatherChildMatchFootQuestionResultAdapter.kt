/*
 * Renders each PracticeFatherChildMatchOptionBean as a row that holds one father option and one
 * child option, each drawn in one of several stem-type containers. convert sends each side to its
 * own setup method, which first hides every container of that side and then reveals only the one
 * that matches the stem type, handing the row holder to a view holder class for that type. Clicks
 * on three father containers that carry audio are registered as child clicks, so the host receives
 * them through the adapter's child-click callback.
 */
package com.teldara.practise.ui.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.cyvarix.taoliapp.fx.imageloader.ScaleType
import com.cyvarix.taoliapp.fx.ux.UxResources
import com.teldara.practise.R
import com.teldara.practise.bean.ParentStemPractiseOption
import com.teldara.practise.bean.PracticeFatherChildMatchOptionBean
import com.teldara.practise.bean.PractiseBean
import com.teldara.practise.enums.PracticeQuestionStemType
import com.teldara.practise.ui.viewholder.ChildMatchFootQuestionResultOptionItemImageViewHolder
import com.teldara.practise.ui.viewholder.ChildMatchFootQuestionResultOptionItemTextViewHolder
import com.teldara.practise.ui.viewholder.FatherMatchFootQuestionResultOptionItemAudioViewHolder
import com.teldara.practise.ui.viewholder.FatherMatchFootQuestionResultOptionItemImageAudioViewHolder
import com.teldara.practise.ui.viewholder.FatherMatchFootQuestionResultOptionItemImageViewHolder
import com.teldara.practise.ui.viewholder.FatherMatchFootQuestionResultOptionItemTextAudioViewHolder
import com.teldara.practise.ui.viewholder.FatherMatchFootQuestionResultOptionItemTextViewHolder

import image.ImageLoader

class FatherChildMatchFootQuestionResultAdapter :
    BaseQuickAdapter<PracticeFatherChildMatchOptionBean, BaseViewHolder>(
        R.layout.item_fatherchild_match_foot_display_answers
    ) {

    init {
        // Registering these ids makes BaseQuickAdapter route taps on these views to its item-child
        // click listener along with the row position; taps on other views in the row are not
        // reported this way.
        addChildClickViewIds(
            R.id.ll_father_option_audio,
            R.id.fl_father_option_answer_text_audio,
            R.id.fl_father_option_answer_image_audio,
        )
    }

    /**
     * Loads the URL center-cropped with 12dp rounded corners, and shows the shared loading
     * placeholder before the image arrives and the error drawable if loading fails.
     */
    private fun loadImage(remoteUrl: String, imageView: ImageView) {
        ImageLoader.with(imageView.context).run {
            placeholder(UxResources.loadingPlaceholderDrawable)
            error(UxResources.ixrotorErrorImageDrawable)
            url(remoteUrl)
            scaleType(ScaleType.CENTER_CROP)
            roundedCorners(dpToPx(12))
            into(imageView)
        }
    }

    //父题的ViewHolder
    private fun setFatherView(holder: BaseViewHolder, bean: PractiseBean) {
        // Hiding all five containers first is needed because holders are recycled; a stem type
        // that matches no branch leaves the whole father side hidden.
        holder.setGone(R.id.ll_father_option_text, true)
        holder.setGone(R.id.ll_father_option_image, true)
        holder.setGone(R.id.ll_father_option_audio, true)
        holder.setGone(R.id.ll_father_option_text_audio, true)
        holder.setGone(R.id.ll_father_option_image_audio, true)

        // stemType is compared against the key of each PracticeQuestionStemType entry, and a value
        // that matches none of them simply falls through the when.
        val stemType = bean.stemType
        when (stemType) {
            // 文本
            PracticeQuestionStemType.STEM_TYPE_TEXT.key -> {
                holder.setGone(R.id.ll_father_option_text, false)
                // The view holder instance is not stored; a new one is created on every bind from
                // the context, the row holder and the bean.
                FatherMatchFootQuestionResultOptionItemTextViewHolder(context, holder, bean)
            }
            // 图片
            PracticeQuestionStemType.STEM_TYPE_IMAGE.key -> {
                holder.setGone(R.id.ll_father_option_image, false)
                FatherMatchFootQuestionResultOptionItemImageViewHolder(context, holder, bean)
            }
            // 音频
            PracticeQuestionStemType.STEM_TYPE_AUDIO.key -> {
                holder.setGone(R.id.ll_father_option_audio, false)
                FatherMatchFootQuestionResultOptionItemAudioViewHolder(context, holder, bean)
            }
            // 文字音频组合
            PracticeQuestionStemType.STEM_TYPE_TEXT_AND_AUDIO.key -> {
                holder.setGone(R.id.ll_father_option_text_audio, false)
                FatherMatchFootQuestionResultOptionItemTextAudioViewHolder(context, holder, bean)
            }
            // 图片音频组合
            PracticeQuestionStemType.STEM_TYPE_IMAGE_AND_AUDIO.key -> {
                holder.setGone(R.id.ll_father_option_image_audio, false)
                FatherMatchFootQuestionResultOptionItemImageAudioViewHolder(context, holder, bean)
            }
        }
    }

    //子题的ViewHolder
    private fun setChildView(holder: BaseViewHolder, option: ParentStemPractiseOption) {
        // Only text and image child containers exist, and the three audio-related stem types match
        // empty branches, so for those types the child side stays hidden after this reset.
        holder.setGone(R.id.ll_child_option_text, true)
        holder.setGone(R.id.ll_child_option_image, true)
        val stemType = option.fatherStemType // 父母的stemType一样的（即共用父题的stemType）

        when (stemType) {
            // 文本
            PracticeQuestionStemType.STEM_TYPE_TEXT.key -> {
                holder.setGone(R.id.ll_child_option_text, false)
                ChildMatchFootQuestionResultOptionItemTextViewHolder(context, holder, option)
            }
            // 图片
            PracticeQuestionStemType.STEM_TYPE_IMAGE.key -> {
                holder.setGone(R.id.ll_child_option_image, false)
                ChildMatchFootQuestionResultOptionItemImageViewHolder(context, holder, option)
            }
            // 音频
            PracticeQuestionStemType.STEM_TYPE_AUDIO.key -> {}
            // 文字音频组合
            PracticeQuestionStemType.STEM_TYPE_TEXT_AND_AUDIO.key -> {}
            // 图片音频组合
            PracticeQuestionStemType.STEM_TYPE_IMAGE_AND_AUDIO.key -> {}
        }
    }

    override fun convert(holder: BaseViewHolder, item: PracticeFatherChildMatchOptionBean) {
        // A null side has all of its containers hidden, since the recycled holder may still show
        // them.
        item.fatherOptionBean?.let { setFatherView(holder, it) } ?: listOf(
            R.id.ll_father_option_text,
            R.id.ll_father_option_image,
            R.id.ll_father_option_audio,
            R.id.ll_father_option_text_audio,
            R.id.ll_father_option_image_audio,
        ).forEach { holder.setGone(it, true) }
        // Father and child are handled independently of each other, so a row shows only one side
        // when the other bean is null.
        item.childOptionBean?.let { setChildView(holder, it) } ?: listOf(
            R.id.ll_child_option_text,
            R.id.ll_child_option_image,
        ).forEach { holder.setGone(it, true) }
    }
}
