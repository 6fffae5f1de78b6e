/*
 * Binds evaluation history rows with a grade level and an evaluation time. The first row gets
 * extra top spacing, and the grade code is parsed into a level capped at 6.
 */
package com.cyvarix.taoliapp.evaluate.history

import android.view.LayoutInflater
import android.view.ViewGroup
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.EvaluateHistoryListItemBinding
import com.cyvarix.taoliapp.feat.domain.entity.EvaluateHistoryEntity
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.cyvarix.taoliapp.fx.common.util.getFormattedString
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingQuickAdapter
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingViewHolder

class EvaluateHistoryListAdapter :
  ViewBindingQuickAdapter<EvaluateHistoryListItemBinding, EvaluateHistoryEntity>() {
  override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> EvaluateHistoryListItemBinding =
    EvaluateHistoryListItemBinding::inflate

  override fun convert(
    holder: ViewBindingViewHolder<EvaluateHistoryListItemBinding>,
    item: EvaluateHistoryEntity,
  ) {
    // Views are recycled, so the else branch must reset the spacer to 0. Otherwise a view first
    // bound at position 0 would carry its 6 dp gap into later rows.
    if (holder.layoutPosition == 0) {
      holder.binding.apply {
        topSpace.layoutParams.height = dpToPx(6)
        topSpace.requestLayout()
      }
    } else {
      holder.binding.apply {
        topSpace.layoutParams.height = dpToPx(0)
        topSpace.requestLayout()
      }
    }

    holder.binding.apply {
      gradeName.text =
        getFormattedString(R.string.evaluate_level_prefix, parseGradeLevel(item.gradeCode).toString())
      evaluateTime.text = getFormattedString(R.string.evaluate_time, item.evaluateTime ?: "")
    }
  }

  /**
   * "3" gives 3 and "9" is capped to 6. Null, "" or "abc" give 1, the last through the caught
   * NumberFormatException. There is no lower bound, so "0" or "-2" pass through unchanged.
   */
  fun parseGradeLevel(gradeCode: String?): Int {
    return try {
      if (gradeCode.isNullOrEmpty()) {
        1
      } else {
        val parsed = gradeCode.toInt()
        if (parsed > 6) 6 else parsed
      }
    } catch (ex: Exception) {
      ex.printStackTrace()
      1
    }
  }
}
