/*
 * Shows image answer options in a choosing mode and an answer mode, in the same way as the audio
 * option adapter, but it loads each option's picture and sizes its frames for phones or tablets.
 * Taps on fl_option_image are registered as child clicks, so the host handles selection through
 * the base adapter's child-click listener. showAnswer stores the mode and the correct ids and by
 * default rebinds all rows. convert sets the frame heights, chooses which layer to show and, in
 * answer mode, colours the answer frame by comparing the option id with the correct ids.
 */
package com.teldara.practise.ui.adapter.basicsquestion.common

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.CollectionUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.cyvarix.taoliapp.fx.imageloader.ScaleType
import com.cyvarix.taoliapp.fx.ux.UxResources
import com.teldara.practise.R
import com.teldara.practise.bean.PractiseOption
import com.teldara.practise.util.PracticeCommonUtil
import image.ImageLoader

class CommonOptionImageAdapter : BaseQuickAdapter<PractiseOption, BaseViewHolder>(
    R.layout.item_options_image
) {
    private var isShowAnswer = false
    private var answerOptionIdList: List<String>? = null

    init {
        // Registering fl_option_image means taps on it are reported through the child-click
        // listener.
        addChildClickViewIds(R.id.fl_option_image)
    }

    private fun loadImage(url: String?, view: ImageView) {
        // The loading placeholder shows while the image is fetched and the error drawable shows on
        // failure; the result is cropped to fill the view with 12dp rounded corners.
        ImageLoader.with(view.context)
            .placeholder(UxResources.loadingPlaceholderDrawable)
            .error(UxResources.errorImageDrawable)
            .load(url)
            .scaleType(ScaleType.CENTER_CROP)
            .radius(dpToPx(12))
            .into(view)
    }

    private fun updateViewHeight(view: View) {
        val isIpad = DeviceUtils.isTablet()
        val lp = view.layoutParams
        // Tablets get 200dp frames and other devices get 120dp; at a density of 3, that is 600px
        // or 360px.
        lp.height = dpToPx(if (isIpad) 200 else 120)
        view.layoutParams = lp
    }

    fun showAnswer(isShowAnswer: Boolean, answerOptionIdList: List<String>?, refresh: Boolean = true) {
        this.isShowAnswer = isShowAnswer
        this.answerOptionIdList = answerOptionIdList
        if (refresh) {
            notifyDataSetChanged()
        }
    }

    override fun convert(holder: BaseViewHolder, item: PractiseOption) {
        // All three frames are resized on every bind, hidden ones included, so switching modes
        // keeps the sizes consistent.
        updateViewHeight(holder.getView(R.id.fl_option))
        updateViewHeight(holder.getView(R.id.fl_option_image))
        updateViewHeight(holder.getView(R.id.fl_option_answer))

        if (isShowAnswer) {
            holder.setGone(R.id.fl_option, true)
            holder.setGone(R.id.fl_option_answer, false)
            holder.setGone(R.id.iv_right_wrong, false)
            // The URL comes from getOptionImageUrl, given imgUrl, contentText and content; which
            // of these is used is decided inside that helper.
            loadImage(
                PracticeCommonUtil.getOptionImageUrl(item.imgUrl, item.contentText, item.content),
                holder.getView(R.id.iv_option_answer_pic)
            )

            // The frame is coloured only when the correct-id list is non-empty; the !! on the next
            // line depends on this check.
            if (CollectionUtils.isNotEmpty(answerOptionIdList)) {
                if (answerOptionIdList!!.contains(item.id)) {
                    // A correct id takes priority over selection, so a correct pick shows a green
                    // frame and the selected icon.
                    holder.getView<FrameLayout>(R.id.fl_option_answer_image).setBackgroundResource(R.drawable.bg_option_answer_green_round_12)
                    holder.getView<ImageView>(R.id.iv_right_wrong).isSelected = true
                } else if (item.isSelect) {
                    holder.getView<FrameLayout>(R.id.fl_option_answer_image).setBackgroundResource(R.drawable.bg_option_answer_red_round_12)
                    holder.getView<ImageView>(R.id.iv_right_wrong).isSelected = false
                } else {
                    // Options that are neither correct nor chosen get a transparent frame, and
                    // their icon is hidden.
                    holder.getView<FrameLayout>(R.id.fl_option_answer_image).setBackgroundResource(R.drawable.bg_option_answer_transparent_round_12)
                    holder.setGone(R.id.iv_right_wrong, true)
                }
            }
        } else {
            holder.setGone(R.id.fl_option, false)
            holder.setGone(R.id.fl_option_answer, true)
            loadImage(
                PracticeCommonUtil.getOptionImageUrl(item.imgUrl, item.contentText, item.content),
                holder.getView(R.id.iv_option_pic)
            )
            // In choosing mode, the frame's selected state follows isSelect, so its drawable can
            // reflect the user's choice.
            holder.getView<FrameLayout>(R.id.fl_option_image).isSelected = item.isSelect
        }
    }
}
