/*
 * Shows one book-detail card. bind unwraps the optional detail, fills the title and the learn and
 * review counts against their goals, and sends card taps to an optional listener along with the
 * row position. On tablets it also sets the body height from the screen width. create inflates the
 * layout used by the adapter.
 */
package com.cyvarix.taoliapp.home.adapter.holder

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.ScreenUtils
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.ItemHomeTodayVocabularyBinding
import com.cyvarix.taoliapp.feat.domain.entity.HomeBookDetail
import com.cyvarix.taoliapp.fx.common.util.DensityUtil
import com.cyvarix.taoliapp.fx.common.util.onClick
import com.cyvarix.taoliapp.home.bean.HomeBookDetailWrap

import app.strings.StringResources

class TodayVocabularyHolder(val binding: ItemHomeTodayVocabularyBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(
        homeBookDetailWrap: HomeBookDetailWrap,
        listener: ((position: Int, item: HomeBookDetail?) -> Unit)?
    ) {
        val homeBookDetail = homeBookDetailWrap.homeBookDetail
        // layoutPosition is read when the tap happens, not when the row is bound, so a row that
        // has moved reports where it is now; the detail passed may be null.
        binding.rootCv.onClick {
            listener?.invoke(this.layoutPosition, homeBookDetail)
        }
        // A null detail or null fields fall back to an empty title and zeros, e.g. the learn row
        // reads 0 and /0.
        binding.titleTv.text = homeBookDetail?.title ?: ""
        binding.learnNumberTv.text = (homeBookDetail?.dayLear ?: 0).toString()
        binding.learnTotalTv.text = "/${homeBookDetail?.dayLearWordsGoals ?: 0}"
        binding.reviewNumberTv.text = (homeBookDetail?.dayReview ?: 0).toString()
        binding.reviewTotalTv.text = "/${homeBookDetail?.dayReviewWordsGoals ?: 0}"
        binding.learnDescTv.text = StringResources.getString(R.string.wordbook_tobeLearn)
        binding.reviewDescTv.text = StringResources.getString(R.string.wordbook_tobeReview)
        if (DeviceUtils.isTablet()) {
            // Height is the available width (after 32dp of margins) divided by 3.51, e.g. 1080px
            // screen with 32dp=96px gives (1080-96)/3.51 ≈ 280px. Applies only when
            // DeviceUtils.isTablet() is true.
            val height = ((ScreenUtils.getScreenWidth() - DensityUtil.dp2px(32)) / 3.51).toInt()
            // When bodyCl has no layoutParams yet, the height is not set and no layout is
            // requested.
            binding.bodyCl.layoutParams?.apply {
                this.height = height
                binding.bodyCl.requestLayout()
            }
        }
    }

    companion object {
        const val TAG: String = "TodayVocabularyHolder"
        fun create(parent: ViewGroup): TodayVocabularyHolder {
            return TodayVocabularyHolder(
                ItemHomeTodayVocabularyBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
            )
        }
    }
}
