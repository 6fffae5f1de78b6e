/*
 * Binds each StudyRemindDayEntity to a day item view. The view shows the entity's abbr and mirrors
 * its isSelected flag as the view's selected state. RemindActivity fills it through setList each
 * time the view model's days change.
 */
package com.cyvarix.taoliapp.user.remind

import android.view.LayoutInflater
import android.view.ViewGroup
import com.cyvarix.taoliapp.databinding.SettingsRemindItemDayBinding
import com.cyvarix.taoliapp.feat.domain.entity.StudyRemindDayEntity
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingQuickAdapter
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingViewHolder

class RemindDayAdapter : ViewBindingQuickAdapter<
  SettingsRemindItemDayBinding, StudyRemindDayEntity>() {

  override fun getBindingInflater():
    (LayoutInflater, ViewGroup, Boolean) -> SettingsRemindItemDayBinding {
    return SettingsRemindItemDayBinding::inflate
  }

  override fun convert(
    holder: ViewBindingViewHolder<SettingsRemindItemDayBinding>,
    item: StudyRemindDayEntity
  ) {
    val binding = holder.binding

    // Both the text and the selection are set on every bind, so a recycled view keeps nothing from
    // its previous item.
    binding.day.run {
      setText(item.abbr)
      isSelected = item.isSelected
    }
  }

}
