/*
 * Returns the index of the first unit with isTimeToUnit set and status 2, paired with the input
 * list unchanged.
 */
package com.cyvarix.taoliapp.course.thailandspecial.viewmodel

import com.cyvarix.taoliapp.feat.domain.entity.Unit

/**
 *@role 计算当前的专项Item
 */
fun computeUnitsTargetPair(processedUnits: List<Unit>?): Pair<Int?, List<Unit>> {
    // Null input gives a null index and an empty list.
    processedUnits ?: return Pair(null, arrayListOf())
    /**获取专项练习目录*/
    val unitCatalog = processedUnits.filter {
        it.isTimeToUnit
    }

    /**获取上次学习Position*/
    val target = processedUnits.indices.firstOrNull {
        processedUnits[it].isTimeToUnit && processedUnits[it].status == 2
    }
    // The index points into the full list and is null when no unit matches.
    return Pair(target, processedUnits)
}
