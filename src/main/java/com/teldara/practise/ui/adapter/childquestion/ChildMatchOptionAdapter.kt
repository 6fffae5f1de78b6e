/*
 * Binds the option list of a child matching question, choosing one of six layouts per option from
 * its fatherStemType. The multi-type delegate set up in init maps each option to a view-type key.
 * The same keys are registered against layouts, so the two lists must stay in step. convert then
 * reads the holder's view type and hands the holder, the option and the total option count to a
 * per-type view holder helper; only the text type also paints a selection background here. Taps on
 * the fl_option_audio view are reported through the adapter's child click listener.
 */
package com.teldara.practise.ui.adapter.childquestion

import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teldara.practise.R
import com.teldara.practise.bean.ParentStemPractiseOption
import com.teldara.practise.enums.PracticeQuestionStemType
import com.teldara.practise.ui.viewholder.childquestion.ChildMatchOptionItemAudioViewHolder
import com.teldara.practise.ui.viewholder.childquestion.ChildMatchOptionItemImageAndAudioViewHolder
import com.teldara.practise.ui.viewholder.childquestion.ChildMatchOptionItemImageViewHolder
import com.teldara.practise.ui.viewholder.childquestion.ChildMatchOptionItemTextAndAudioViewHolder
import com.teldara.practise.ui.viewholder.childquestion.ChildMatchOptionItemTextViewHolder

/**
 * @Description:子题题干匹配题选项列表适配器
 */
class ChildMatchOptionAdapter() :
    BaseDelegateMultiAdapter<ParentStemPractiseOption, BaseViewHolder>() {
    init {
        // Registering fl_option_audio here lets callers receive child clicks for that view on any
        // row whose layout contains it.
        addChildClickViewIds(R.id.fl_option_audio)
        setMultiTypeDelegate(object : BaseMultiTypeDelegate<ParentStemPractiseOption>() {
            override fun getItemType(data: List<ParentStemPractiseOption>, i: Int): Int {
                val option = data[i]
                val type = option.fatherStemType
                // A null fatherStemType, or one matching none of the five keys, falls through to
                // STEM_TYPE_UNKNOWN. For example, an option whose type equals STEM_TYPE_AUDIO.key
                // returns that key and is later inflated with item_child_match_options_audio.
                return if (type != null && type == PracticeQuestionStemType.STEM_TYPE_TEXT.key) {
                    PracticeQuestionStemType.STEM_TYPE_TEXT.key
                } else if (type != null && type == PracticeQuestionStemType.STEM_TYPE_IMAGE.key) {
                    PracticeQuestionStemType.STEM_TYPE_IMAGE.key
                } else if (type != null && type == PracticeQuestionStemType.STEM_TYPE_AUDIO.key) {
                    PracticeQuestionStemType.STEM_TYPE_AUDIO.key
                } else if (type != null && type == PracticeQuestionStemType.STEM_TYPE_TEXT_AND_AUDIO.key) {
                    PracticeQuestionStemType.STEM_TYPE_TEXT_AND_AUDIO.key
                } else if (type != null && type == PracticeQuestionStemType.STEM_TYPE_IMAGE_AND_AUDIO.key) {
                    PracticeQuestionStemType.STEM_TYPE_IMAGE_AND_AUDIO.key
                } else {
                    PracticeQuestionStemType.STEM_TYPE_UNKNOWN.key
                }
            }
        })
        // The delegate is read back from the adapter after being set. Every key getItemType can
        // return gets a layout below, including the unknown key, which uses the
        // item_father_match_options_unknown layout.
        val multiTypeDelegate = getMultiTypeDelegate()
        if (multiTypeDelegate != null) {
            multiTypeDelegate.addItemType(
                PracticeQuestionStemType.STEM_TYPE_TEXT.key,
                R.layout.item_child_match_options_text
            )
            multiTypeDelegate.addItemType(
                PracticeQuestionStemType.STEM_TYPE_IMAGE.key,
                R.layout.item_child_match_options_image
            )
            multiTypeDelegate.addItemType(
                PracticeQuestionStemType.STEM_TYPE_AUDIO.key,
                R.layout.item_child_match_options_audio
            )
            multiTypeDelegate.addItemType(
                PracticeQuestionStemType.STEM_TYPE_TEXT_AND_AUDIO.key,
                R.layout.item_child_match_options_text_audio
            )
            multiTypeDelegate.addItemType(
                PracticeQuestionStemType.STEM_TYPE_IMAGE_AND_AUDIO.key,
                R.layout.item_child_match_options_image_audio
            )
            multiTypeDelegate.addItemType(
                PracticeQuestionStemType.STEM_TYPE_UNKNOWN.key,
                R.layout.item_father_match_options_unknown
            )
        }
    }

    override fun convert(holder: BaseViewHolder, item: ParentStemPractiseOption) {
        // Rows of the unknown type match no branch, so they get nothing bound beyond their
        // inflated layout.
        val itemViewType = holder.itemViewType
        if (itemViewType == PracticeQuestionStemType.STEM_TYPE_TEXT.key) {
            // Only text rows get their background switched by isSelect: grey when selected, white
            // otherwise. The other branches set no background in this method.
            if (item.isSelect) {
                holder.itemView.setBackgroundResource(R.drawable.bg_option_normal_grey_round_12)
            } else {
                holder.itemView.setBackgroundResource(R.drawable.bg_option_normal_white_round_12)
            }
            // Each helper is built fresh on every bind and is not kept. It receives data.size, the
            // number of options currently in the adapter.
            ChildMatchOptionItemTextViewHolder(context, holder, item,data.size)
        } else if (itemViewType == PracticeQuestionStemType.STEM_TYPE_IMAGE.key) {
            ChildMatchOptionItemImageViewHolder(context, holder, item,data.size)
        } else if (itemViewType == PracticeQuestionStemType.STEM_TYPE_AUDIO.key) {
            ChildMatchOptionItemAudioViewHolder(context, holder, item,data.size)
        } else if (itemViewType == PracticeQuestionStemType.STEM_TYPE_TEXT_AND_AUDIO.key) {
            ChildMatchOptionItemTextAndAudioViewHolder(context, holder, item,data.size)
        } else if (itemViewType == PracticeQuestionStemType.STEM_TYPE_IMAGE_AND_AUDIO.key) {
            ChildMatchOptionItemImageAndAudioViewHolder(context, holder, item,data.size)
        } else {

        }
    }
}
