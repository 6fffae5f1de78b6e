/*
 * Shows the image options of a child question in a list and switches each row between a selection
 * view and an answer-review view. showAnswer stores the mode flag and the correct option ids,
 * which convert reads on every bind. By default it also redraws the whole list so existing rows
 * pick up the change. In selection mode a row shows its number, image and selected state; in
 * answer mode it shows the same image with a green, red or plain frame and a right-or-wrong icon.
 * Both modes load the image through loadImage with a 12 dp rounded, center-cropped style.
 */
package com.teldara.practise.ui.adapter.childquestion

import android.widget.FrameLayout
import android.widget.ImageView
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

/**
 * @Description:子题题干题选项组适配器
 */
class ChildOptionImageAdapter() :
    BaseQuickAdapter<PractiseOption, BaseViewHolder>(R.layout.item_child_options_image) {
    init {
        addChildClickViewIds(R.id.fl_option_image)
    }
    private var isShowAnswer: Boolean = false
    /**
     * Holds the ids of the correct options. When it is null or empty, answer mode sets no frame
     * colour or icon state.
     */
    private var answerOptionIdList: List<String>? = null

    /**
     * 显示答案
     * @param isShowAnswer  是否显示答案
     * @param answerOptionIdList  正确答案id列表
     * @param refreshAll  是否刷新整个列表
     */
    fun showAnswer(
        isShowAnswer: Boolean,
        answerOptionIdList: List<String>?,
        refreshAll: Boolean = true
    ) {
        this.isShowAnswer = isShowAnswer
        this.answerOptionIdList = answerOptionIdList
        // Passing refreshAll = false only updates the stored state, so rows already bound keep
        // their look until they are rebound.
        if (refreshAll) {
            notifyDataSetChanged()
        }
    }

    override fun convert(holder: BaseViewHolder, item: PractiseOption) {
        if (isShowAnswer) {
            holder.setText(R.id.tv_option_answer_number, item.optionKey)
            holder.setGone(R.id.fl_option, true)
            holder.setGone(R.id.fl_option_answer, false)
            // The icon is made visible on every bind because the last case below hides it and rows
            // are recycled.
            holder.setGone(R.id.iv_right_wrong, false)
            loadImage(
                PracticeCommonUtil.getOptionImageUrl(item.imgUrl,item.contentText,item.content),
                holder.getView(R.id.iv_option_answer_pic)
            )
            // A correct answer takes priority over selection. With answers ["a"], an option with
            // id "a" is green whether or not it was picked. A selected option "b" is red, and an
            // unselected "b" gets a transparent frame and no icon.
            if (CollectionUtils.isNotEmpty(answerOptionIdList)){
                if (answerOptionIdList!!.contains(item.id)){
                    holder.getView<FrameLayout>(R.id.fl_option_answer_image).setBackgroundResource(R.drawable.bg_option_answer_green_round_12)
                    holder.getView<ImageView>(R.id.iv_right_wrong).isSelected = true
                }else if (item.isSelect){
                    holder.getView<FrameLayout>(R.id.fl_option_answer_image).setBackgroundResource(R.drawable.bg_option_answer_red_round_12)
                    holder.getView<ImageView>(R.id.iv_right_wrong).isSelected = false
                }else{
                    holder.getView<FrameLayout>(R.id.fl_option_answer_image).setBackgroundResource(R.drawable.bg_option_answer_transparent_round_12)
                    holder.setGone(R.id.iv_right_wrong, true)
                }
            }
        } else {
            holder.setText(R.id.tv_option_number, item.optionKey)
            holder.setGone(R.id.fl_option, false)
            holder.setGone(R.id.fl_option_answer, true)
            loadImage(
                PracticeCommonUtil.getOptionImageUrl(item.imgUrl,item.contentText,item.content),
                holder.getView(R.id.iv_option_pic)
            )
            holder.getView<FrameLayout>(R.id.fl_option_image).isSelected = item.isSelect //设置背景选择器
        }

    }
 private fun loadImage(url: String?, imageView: ImageView) {
        ImageLoader.with(imageView.context)
            .placeholder(UxResources.loadingPlaceholderDrawable)
            .error(UxResources.ixrotorErrorImageDrawable)
            .load(url)
            .scaleType(ScaleType.CENTER_CROP)
            .radius(dpToPx(12))
            .into(imageView)
    }

}
