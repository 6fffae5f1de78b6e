/*
 * Renders one classification stem row: it shows the bean's tag in a Kai typeface, hands the stem
 * content to PracticeHolderHelper, and draws a selection highlight. In answer mode, row clicks and
 * stem click callbacks are withheld, and the highlight is removed.
 */
package com.teldara.practise.ui.adapter.basicsquestion.classify.holder

import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.cyvarix.taoliapp.fx.common.util.setDebouncedClickListener
import com.teldara.practise.R
import com.teldara.practise.bean.HanziClassifyBean
import com.teldara.practise.databinding.ItemStemHanziClassifyTextBinding
import com.teldara.practise.helper.PracticeHolderHelper
import com.teldara.practise.inter.HanziClassifyStemClickListener

import app.common.FontProvider

/**
 * 汉字归类题干项
 */
class HanziClassifyStemTextHolder(private val binding: ItemStemHanziClassifyTextBinding) :
    RecyclerView.ViewHolder(binding.root) {
    companion object {
        private const val TAG = "HanziClassifyStemTextHolder"

        /**
         * Shared by every holder and replaced on each from() call; bind passes this same value to
         * the stem helper.
         */
        var hanziTypeface: Typeface? = null

        fun from(parent: ViewGroup): HanziClassifyStemTextHolder {
            val binding = ItemStemHanziClassifyTextBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ),
                parent,
                false
            )
            hanziTypeface = FontProvider.getKaiTypeface(parent.context)
            binding.bianPangTv.typeface = hanziTypeface
            return HanziClassifyStemTextHolder(binding)
        }
    }

    private fun getStateBackground(bean: HanziClassifyBean): Drawable? {
        return bean.run {
            if (isSelected) {
                ContextCompat.getDrawable(
                    itemView.context, R.drawable.bg_option_eeeef2_border_round_8
                )
            } else {
                null
            }
        }
    }

    fun bind(
        item: HanziClassifyBean,
        onItemClickListener: ((view: View, position: Int, item: HanziClassifyBean) -> Unit)? = null,
        updateHanziClassify: HanziClassifyStemClickListener? = null,
        isShowAnswer: Boolean = false,
    ) {
        // Clicks within 200 ms are debounced. The position passed on is the adapter position,
        // which counts spacer entries as well.
        binding.hanziClassifyCl.setDebouncedClickListener(200L) {
            if (!isShowAnswer) {
                onItemClickListener?.invoke(it, layoutPosition, item)
            }
        }

        binding.bianPangTv.text = item.tag
        PracticeHolderHelper.setHanziClassifyStem(
            item,
            binding.stemTextContainer,
            if (isShowAnswer) {
                null
            } else {
                updateHanziClassify
            },
            isShowAnswer,
            hanziTypeface,
        )

        // The border drawable appears only for the selected bean and never in answer mode.
        binding.stateAreaView.background = if (isShowAnswer) {
            null
        } else {
            getStateBackground(item)
        }

        binding.stateAreaView.visibility =
            if (item.isSelected && !isShowAnswer) View.VISIBLE else View.GONE
    }
}
