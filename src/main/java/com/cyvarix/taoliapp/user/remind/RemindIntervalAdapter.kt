/*
 * Shows each reminder interval as a row with its formatted label, a check mark on the row at
 * selectedIndex and a divider below every row but the last. Changing selectedIndex rebinds every
 * row, since each row's mark depends on it.
 */
package com.cyvarix.taoliapp.user.remind

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.cyvarix.taoliapp.databinding.SettingsRemindItemBinding
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingQuickAdapter
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingViewHolder

@SuppressLint("NotifyDataSetChanged")
class RemindIntervalAdapter(intervals: MutableList<Int>) :
    ViewBindingQuickAdapter<SettingsRemindItemBinding, Int>(intervals) {
    /**
     * A row position, not an interval value; the first row is checked until this is set.
     */
    var selectedIndex = 0
        set(value) {
            field = value
            //状态有依赖，全局刷新数据
            notifyDataSetChanged()
        }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> SettingsRemindItemBinding =
        SettingsRemindItemBinding::inflate

    override fun convert(holder: ViewBindingViewHolder<SettingsRemindItemBinding>, item: Int) {
        val binding = holder.binding

        binding.tvTime.text = RemindRender.formatRepeatLabel(item)

        // INVISIBLE rather than GONE keeps the mark's space, so selected and unselected rows line
        // up.
        binding.ivSelected.visibility =
            if (selectedIndex == getItemPosition(item)) View.VISIBLE else View.INVISIBLE
        // With five rows, rows 0 to 3 show the divider and row 4 hides it.
        binding.viewLineTime.isVisible = getItemPosition(item) != itemCount - 1
    }
}
