/*
 * Property reference to the third-part float entry UI state of OralUnitListState, naming the
 * getter by its JVM signature and return type.
 */
package com.cyvarix.taoliapp.course.pager

import com.cyvarix.taoliapp.course.oral.unit.OralUnitListState
import kotlin.jvm.internal.PropertyReference1Impl

internal object OralEnglishCourseThirdPartFloatEntryRef : PropertyReference1Impl(
    OralUnitListState::class.java,
    "oralEnglishCourseThirdPartFloatEntryUiState",
    "getOralEnglishCourseThirdPartFloatEntryUiState()Lcom/cyvarix/taoliapp/operate/thirdpart/ThirdPartFloatEntryUiState;",
    0
) {
    /**
     * The cast throws ClassCastException for any receiver that is not an OralUnitListState.
     */
    override fun get(receiver: Any?): Any? = (receiver as OralUnitListState).oralEnglishCourseThirdPartFloatEntryUiState
}
