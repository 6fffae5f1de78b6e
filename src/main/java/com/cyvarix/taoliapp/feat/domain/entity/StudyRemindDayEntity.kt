/*
 * Models one selectable weekday for study reminders; equals and hashCode use only num, so entries
 * sharing num match in sets and list lookups even when name, abbr or isSelected differ.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * 学习提醒 - 星期，按 num 判等
 */
data class StudyRemindDayEntity(

    /**
     * 周几
     */
    val name: String = "",

    /**
     * 缩写
     */
    val abbr: String = "",

    val num: Int = 0,

    var isSelected: Boolean = false

) : IProguard {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as StudyRemindDayEntity

        return num == other.num
    }

    override fun hashCode(): Int {
        return num
    }

    /**
     * Shows only name, leaving out num and isSelected.
     */
    override fun toString(): String {
        return "StudyRemindDayEntity(name='$name')"
    }
}
