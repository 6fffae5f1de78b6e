/*
 * Compares items of the mixed home list. Items must share a class, and then a per-type key decides
 * identity and the wrapped data decides contents. Only a change in course modules produces a
 * payload, which lets NewHomeAdapter re-bind that row without a full bind.
 */
package com.cyvarix.taoliapp.home.adapter

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import com.cyvarix.taoliapp.home.bean.HomeBookDetailWrap
import com.cyvarix.taoliapp.home.bean.HomeCourseModuleWrap
import com.cyvarix.taoliapp.home.bean.HomeLearnSignDaysWrap

@SuppressLint("DiffUtilEquals")
class NewHomeDiffCallback : DiffUtil.ItemCallback<Any>() {
    /**
     * The class check comes first, so a String never matches a Long. A book detail row with a null
     * id on both sides counts as the same item.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        val oldClass = oldItem.javaClass
        val newClass = newItem.javaClass
        if (oldClass != newClass) return false
        return when {
            oldItem is HomeCourseModuleWrap && newItem is HomeCourseModuleWrap -> oldItem.key == newItem.key
            oldItem is HomeBookDetailWrap && newItem is HomeBookDetailWrap -> oldItem.homeBookDetail?.id == newItem.homeBookDetail?.id
            // The sign-days count is the identity here, so a new count is treated as a different
            // item rather than a changed one.
            oldItem is HomeLearnSignDaysWrap && newItem is HomeLearnSignDaysWrap -> oldItem.learnSignDays?.signDays == newItem.learnSignDays?.signDays
            oldItem is String && newItem is String -> oldItem == newItem
            oldItem is Long && newItem is Long -> oldItem == newItem
            else -> false
        }
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when {
            // The whole course wrap is compared with its own equals, not just its module list.
            oldItem is HomeCourseModuleWrap && newItem is HomeCourseModuleWrap -> oldItem == newItem
            oldItem is HomeBookDetailWrap && newItem is HomeBookDetailWrap -> oldItem.homeBookDetail == newItem.homeBookDetail
            oldItem is HomeLearnSignDaysWrap && newItem is HomeLearnSignDaysWrap -> oldItem.learnSignDays == newItem.learnSignDays
            oldItem is String && newItem is String -> oldItem == newItem
            oldItem is Long && newItem is Long -> oldItem == newItem
            else -> false
        }
    }

    /**
     * DiffUtil asks for a payload only for same items whose contents differ. A course wrap that
     * differs elsewhere but has equal module lists returns null and so gets a full bind.
     */
    override fun getChangePayload(oldItem: Any, newItem: Any): Any? {
        if (oldItem is HomeCourseModuleWrap && newItem is HomeCourseModuleWrap) {
            if (oldItem.courseModules != newItem.courseModules){
                return "course_modules_changed"
            }
        }
        return null
    }
}
