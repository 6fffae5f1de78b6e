/*
 * Wraps one UnitItem with its index, purchase flag and child wraps, starting expanded and not
 * bought.
 */
package com.cyvarix.taoliapp.course.thailandspecial.bean

import com.cyvarix.taoliapp.feat.domain.entity.ExamProperties
import com.cyvarix.taoliapp.feat.domain.entity.UnitItem
import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * All fields are var, so they can be changed after creation.
 */
data class UnitItemWrap(
    var index: Int,
    var unitItem: UnitItem,
    var isExpanded: Boolean = true,
    var isBuy: Boolean = false,
    var childList: List<ChildItemWrap> = ArrayList(),
    var examProperties: ExamProperties? = null
) : IProguard
