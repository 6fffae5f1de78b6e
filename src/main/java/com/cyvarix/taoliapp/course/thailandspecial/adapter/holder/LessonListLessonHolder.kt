/*
 * Binds one lesson row in a lesson list: the title, name, a free-lesson tag, a completion badge
 * and an expand arrow. getState() scans the status of every part in every module of the lesson and
 * reduces it to one state code. Only state 3 (all parts finished) produces a badge. Clicks are
 * debounced and forwarded with the holder's current position.
 */
package com.cyvarix.taoliapp.course.thailandspecial.adapter.holder

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.course.thailandspecial.bean.LessonItemWrap
import com.cyvarix.taoliapp.databinding.ItemLessonListLessonBinding
import com.cyvarix.taoliapp.feat.domain.entity.LessonBean
import com.cyvarix.taoliapp.fx.common.util.setOnDebouncedClick

import app.strings.StringResources

class LessonListLessonHolder(
    private val binding: ItemLessonListLessonBinding
) : RecyclerView.ViewHolder(binding.root) {
    
    @SuppressLint("SetTextI18n")
    fun bind(item: LessonItemWrap, onClick: ((View, Int, LessonItemWrap) -> Unit)? = null) {
        // The listener is replaced on every bind. layoutPosition is read when the click happens,
        // so it matches the row's current place even after items move. Taps within 300 ms are
        // debounced.
        binding.unitListCl.setOnDebouncedClick(300L) {
            onClick?.invoke(it, layoutPosition, item)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        
        val bean = item.item
        val state = getState(bean)
        
        binding.unitTitleTv.text = "Lesson ${bean.typeSort}"
        binding.unitContentTv.text = bean.name.orEmpty()
        
        // The free tag shows only for a lesson that has not been bought (isBuy == 0) and is marked
        // free (isFree == 1).
        val showFreebiesTag = item.isBuy == 0 && bean.isFree == 1
        binding.freebiesTv.visibility = if (showFreebiesTag) View.VISIBLE else View.GONE
        
        val stateName = getStateName(state)
        binding.unitStateTv.text = stateName
        
        // The badge appears only when a state name exists, which means state 3, and the free tag
        // is hidden. When both apply, the free tag wins and the badge is hidden.
        if (stateName.isNotEmpty()) {
            if (showFreebiesTag) {
                binding.unitStateTv.visibility = View.GONE
                binding.unitStateTv.background = null
            } else {
                binding.unitStateTv.visibility = View.VISIBLE
                binding.unitStateTv.background = getStateBackgroundDrawable(state)
                binding.unitStateTv.setTextColor(getStateTextColor(state))
            }
        } else {
            binding.unitStateTv.visibility = View.GONE
            binding.unitStateTv.background = null
        }
        
        // 更新展开状态指示器
        val rotation = if (item.isExpanded) {
            0f
        } else {
            180f
        }
        // An expanded row shows the arrow at 0°. A collapsed row shows it at 180°.
        binding.unitExpandIv.rotation = rotation
    }
    
    /**
     * Counts the parts in all modules. Status 3 counts as finished and status 2 as learning. For
     * example, four parts all at status 3 give 3; statuses 3,2,1,1 give 2; statuses 3,3,1,1 give
     * 0. A lesson with no modules or no parts gives 0.
     */
    private fun getState(bean: LessonBean): Int {
        val modules = bean.modules
        if (modules.isNullOrEmpty()) {
            return 0
        }
        var totalCount = 0
        var learningCount = 0
        var finishCount = 0
        modules.forEach {
            val parts = it.parts
            if (!parts.isNullOrEmpty()) {
                parts.forEach { part ->
                    totalCount += 1
                    when (part.status) {
                        3 -> {
                            finishCount += 1
                        }
                        
                        2 -> {
                            learningCount += 1
                        }
                    }
                }
            }
        }
        // 3 为全部完成
        return when {
            totalCount == 0 -> 0
            finishCount == totalCount -> 3
            learningCount > 0 -> 2
            // This branch only runs when learningCount is 0, so it can match only when totalCount
            // is also 0. That case already returned 0 above.
            learningCount == totalCount -> 1
            else -> 0
        }
    }
    
    /**
     * Only state 3 has a label. States 0, 1 and 2 return "", which hides the badge in bind().
     */
    private fun getStateName(state: Int?): String {
        return if (state == 3) {
            StringResources.getString(R.string.has_finished)
        } else {
            ""
        }
    }
    
    private fun getStateBackgroundDrawable(state: Int?): Drawable? {
        return if (state == 3) {
            ContextCompat.getDrawable(itemView.context, R.drawable.bg_e8ffea_4)
        } else {
            null
        }
    }
    
    /**
     * bind() calls this only when the state name is non-empty, so in practice it always returns
     * the green colour.
     */
    private fun getStateTextColor(state: Int?): Int {
        return if (state == 3) {
            Color.parseColor("#50C44C")
        } else {
            Color.TRANSPARENT
        }
    }
    
    companion object {
        private const val TAG = "LessonListLessonHolder"
        
        fun from(parent: ViewGroup): LessonListLessonHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = ItemLessonListLessonBinding.inflate(inflater, parent, false)
            return LessonListLessonHolder(binding)
        }
    }
}
