/*
 * Property reference reading the oralVipDate string from an OralUnitListState; get casts its
 * receiver, so a receiver of any other type throws.
 */
package com.cyvarix.taoliapp.course.pager

import com.cyvarix.taoliapp.course.oral.unit.OralUnitListState
import kotlin.jvm.internal.PropertyReference1Impl

internal object OralVipDateRef : PropertyReference1Impl(
    OralUnitListState::class.java, "oralVipDate", "getOralVipDate()Ljava/lang/String;", 0
) {
    override fun get(receiver: Any?): Any? = (receiver as OralUnitListState).oralVipDate
}
