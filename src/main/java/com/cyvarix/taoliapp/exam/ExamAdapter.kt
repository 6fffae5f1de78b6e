/*
 * Binds each exam entity into an exam list row through a view-binding quick adapter: the row shows
 * the exam name, its practice count with a 12 dp icon, a shared HSK label, an optional coin
 * reward, and either a start action or a completed marker.
 */
package com.cyvarix.taoliapp.exam

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.widget.text.setDrawableStartRes
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.ExamItemBinding
import com.cyvarix.taoliapp.feat.domain.entity.ExamEntity
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.cyvarix.taoliapp.fx.common.util.getFormattedString
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingQuickAdapter
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingViewHolder

class ExamAdapter : ViewBindingQuickAdapter<ExamItemBinding, ExamEntity>() {
    /**
     * One level is shared by every row, so rows already bound keep the old label until they are
     * rebound; the history screen reloads the list after changing it. For example, 3 renders as
     * "HSK3".
     */
    var hskLevel = 1

    override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> ExamItemBinding {
        return ExamItemBinding::inflate
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: ViewBindingViewHolder<ExamItemBinding>, item: ExamEntity) {
        holder.binding.date.text = item.name
        holder.binding.count.apply {
            text = getFormattedString(R.string.exam_practice_count, item.practiceCount.toString())
            setDrawableStartRes(R.drawable.exam_ic_c_practice_count, dpToPx(12), dpToPx(12))
        }
        holder.binding.hskLevel2.text = "HSK".plus(hskLevel)
        // startAction and completedState use opposite conditions with isInvisible, so only one
        // shows while both keep their layout space.
        holder.binding.startAction.isInvisible = item.isCompleted()
        holder.binding.coinIcon.isVisible = item.hasCoin
        holder.binding.coinText.isVisible = item.hasCoin
        holder.binding.coinText.text = "+${item.coinCount}"
        holder.binding.completedState.isInvisible = !item.isCompleted()
    }
}
