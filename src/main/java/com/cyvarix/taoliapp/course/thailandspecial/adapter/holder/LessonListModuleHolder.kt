/*
 * Binds one module row in a lesson list: an icon chosen from the module's type and its name. The
 * whole row forwards debounced clicks, with the holder's current position and the wrapped item, to
 * an optional callback.
 */
package com.cyvarix.taoliapp.course.thailandspecial.adapter.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.course.thailandspecial.bean.LessonModuleWrap
import com.cyvarix.taoliapp.databinding.ItemLessonListModuleBinding
import com.cyvarix.taoliapp.fx.common.util.setOnDebouncedClick

class LessonListModuleHolder(
    private val binding: ItemLessonListModuleBinding
) : RecyclerView.ViewHolder(binding.root) {
    
    
    /**
     * The listener is replaced on every bind. layoutPosition is read at click time, and the item
     * is passed typed as Any. Taps within 300 ms are debounced.
     */
    fun bind(item: LessonModuleWrap, onClick: ((View, Int, Any) -> Unit)? = null) {
        binding.listModuleCl.setOnDebouncedClick(300L) {
            onClick?.invoke(it, layoutPosition, item)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        
        val bean = item.lessonModule
        binding.moduleTagIv.setImageResource(getModuleImageRes(bean.type))
        binding.moduleNameTv.text = bean.name.orEmpty()
    }
    
    /**
     * Types 0 to 2 each get their own icon. Type 3, a null type and any other value all share the
     * specific-exercises icon.
     */
    private fun getModuleImageRes(type: Int?): Int {
        return when (type) {
            0 -> R.drawable.vocabulary_attack_icon2
            1 -> R.drawable.course_learning_icon2
            2 -> R.drawable.text_learning_icon2
            3 -> R.drawable.specific_exercises_icon2
            else -> R.drawable.specific_exercises_icon2
        }
    }
    
    companion object {
        private const val TAG = "LessonListModuleHolder"
        
        /**
         * Inflates without attaching to the parent, because RecyclerView attaches item views
         * itself.
         */
        fun from(parent: ViewGroup): LessonListModuleHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = ItemLessonListModuleBinding.inflate(inflater, parent, false)
            return LessonListModuleHolder(binding)
        }
    }
}
