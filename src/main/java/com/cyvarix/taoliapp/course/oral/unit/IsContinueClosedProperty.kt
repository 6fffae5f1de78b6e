package com.cyvarix.taoliapp.course.oral.unit

// 口语模块
@Suppress("ClassName")
internal object IsContinueClosedProperty
    : Function1<OralUnitListState, Boolean> {
    override fun invoke(p1: OralUnitListState): Boolean = p1.isContinueClosed
}
