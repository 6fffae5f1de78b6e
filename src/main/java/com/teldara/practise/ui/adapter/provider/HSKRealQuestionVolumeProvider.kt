/*
 * Binds a RealQuestion volume row in a multi-type list, showing the volume title, a "last study"
 * tag, a learned/total count and a progress bar built from those two counts. Null counts are read
 * as 0, and each bound view is set on every call, so a recycled holder keeps no text from an
 * earlier row.
 */
package com.teldara.practise.ui.adapter.provider

import androidx.core.widget.ContentLoadingProgressBar
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvarix.taoliapp.feat.domain.entity.RealQuestion
import com.teldara.practise.R
import app.strings.ResourceStrings

class HSKRealQuestionVolumeProvider : BaseItemProvider<Any>() {
    override val itemViewType: Int = 1003
    override val layoutId: Int = R.layout.item_hearing_real_question
    override fun convert(helper: BaseViewHolder, item: Any) {
        when (item) {
            is RealQuestion -> {
                //完成课程数量
                val completeNumbers = item.learnedQuantity?: 0
                val lessonNumbers = item.totalQuantity?:0
                // Only isLearning == 1 shows the tag. Null or any other value hides it, and
                // setVisible leaves the view invisible but still taking space.
                val isStudy =  item.isLearning == 1
                helper.setVisible(R.id.lastStudyTv, isStudy)
                helper.setText(
                    R.id.lastStudyTv,
                    ResourceStrings.getString(R.string.course_pinyin_lesson_last_study)
                )
                if(item.volumeNumber!= null){
                    helper.setText(R.id.titleTv3, item.volumeNumber?: "")
                }else{
                    helper.setText(R.id.titleTv3,"")
                }
                helper.setText(
                    R.id.subtitleTv,
                    ResourceStrings.getString(R.string.listen_list_progress_tip)
                )
                helper.setText(R.id.valueTv2, "$completeNumbers/$lessonNumbers")
                val progressBar = helper.getView<ContentLoadingProgressBar>(R.id.itemRealQuestionChildPb)
                //完成比例
                if (lessonNumbers > 0) {
                    progressBar.progress =
                        ((completeNumbers * 1.0).coerceAtLeast(0.0)
                                / (lessonNumbers * 1.0).coerceAtLeast(0.0) * 100).toInt()
                } else {
                    progressBar.progress = 0
                }
            }
        }
    }
}
