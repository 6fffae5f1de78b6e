/*
 * Pairs one unit child item with its parent unit item, plus its index, an isLast flag and optional
 * exam properties.
 */
package com.cyvarix.taoliapp.course.thailandspecial.bean

import com.cyvarix.taoliapp.feat.domain.entity.ExamProperties
import com.cyvarix.taoliapp.feat.domain.entity.UnitChildItem
import com.cyvarix.taoliapp.feat.domain.entity.UnitItem
import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * isLast defaults to false and examProperties to null.
 */
data class ChildItemWrap(
    var index: Int,
    var unitItem: UnitItem,
    var unitChildItem: UnitChildItem,
    var isLast: Boolean = false,
    var examProperties: ExamProperties? = null,
) : IProguard
