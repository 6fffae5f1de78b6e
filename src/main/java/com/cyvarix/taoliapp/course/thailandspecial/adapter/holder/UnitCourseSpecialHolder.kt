/*
 * Binds a course unit to a list row. The row shows the unit's name, an "Unit N" label, a status
 * icon and an optional bottom view. The status code drives both the text colour and the icon, and
 * the unit's last-element flag controls whether the bottom view is shown. Clicks are forwarded to
 * an optional listener with the current layout position.
 */
package com.cyvarix.taoliapp.course.thailandspecial.adapter.holder

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.ItemUnitCourseSpecialBinding
import com.cyvarix.taoliapp.feat.domain.entity.Unit
import com.cyvarix.taoliapp.fx.common.util.setOnClick
import com.ixrotor.library.mvvm.ktx.setGone
import com.ixrotor.library.mvvm.ktx.setVisible

class UnitCourseSpecialHolder(
    val binding: ItemUnitCourseSpecialBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: Unit, listener: ((view: View, position: Int, item: Unit) -> kotlin.Unit)?) {
        binding.root.setOnClick {
            listener?.invoke(it, layoutPosition, item)
        }
        binding.titleTv.text = item.name

        // Status 2 gets the `color_FFB433` colour and every other status gets `color_1A1A32`. The
        // same colour is applied to both the label and the title, so they always match.
        val color = if (item.status == 2) R.color.color_FFB433 else R.color.color_1A1A32
        binding.LessonTv.setTextColor(ContextCompat.getColor(itemView.context, color))
        binding.titleTv.setTextColor(ContextCompat.getColor(itemView.context, color))

        handleUnlock(item)
        handleStudyStatus(item)
        // The bottom view appears only on the unit flagged as last. For example, in a list of
        // three units only the third row shows it.
        binding.bottomView.isVisible = item.isLastElement
    }

    /**
     * 学习状态描述
     * @param unit Unit
     */
    private fun handleStudyStatus(unit: Unit) {
        // Each branch sets the icon's visibility explicitly, so a recycled row that previously
        // showed an icon is cleared for status 1 or any unlisted code.
        when (unit.status) {
            // 0 未解锁
            0 -> {
                binding.stutyStatusIv.setVisible()
                binding.stutyStatusIv.setImageResource(R.mipmap.course_lock_icon)
            }
            // 2 开始学习
            2 -> {
                binding.stutyStatusIv.setVisible()
                binding.stutyStatusIv.setImageResource(R.mipmap.course_learning)
            }
            // 3 完成学习
            3 -> {
                binding.stutyStatusIv.setVisible()
                binding.stutyStatusIv.setImageResource(R.mipmap.course_finish)
            }
            // 1 待解锁及其他状态
            else -> binding.stutyStatusIv.setGone()
        }
    }

    /**
     * 解锁描述
     * @param unit Unit
     */
    @SuppressLint("SetTextI18n")
    private fun handleUnlock(unit: Unit) {
        // 单元序号
        binding.LessonTv.text = "Unit ${unit.unitSort}"
    }

    companion object {
        private const val TAG = "UnitCourseSpecialHolder"
        fun from(parent: ViewGroup): UnitCourseSpecialHolder {
            val binding =
                ItemUnitCourseSpecialBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return UnitCourseSpecialHolder(binding)
        }
    }

}
