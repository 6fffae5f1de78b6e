/*
 * Holds one unit record as a mutable data class with nullable, defaulted properties, plus named
 * integer codes for its kinds and states.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * Every property has a default, so the class can be built with no arguments; heardUnit is marked
 * transient on the JVM, so field-based serialization skips it.
 */
data class Unit(
    var unitId: String? = "",
    var name: String? = "",
    var type: Int? = 0,
    var status: Int? = 0,
    var unlockTime: String? = "",
    var typeSort: Int? = 0,
    var relationId: String? = "",
    var sort: Int? = 0,
    var unitSort: Int? = 0,
    var reportId: String? = null,
    var isFree: Int? = 0,
    var examPaperName: String? = "",
    var times: List<Time>? = emptyList(),
    var webExamName: String? = "",
    var coverImage: String? = "",
    var liveRecord: LiveRecord? = null,
    var isLastElement: Boolean = false,
    @Transient
    var heardUnit: Unit? = null,
    var isTimeToUnit: Boolean = false,
): IProguard {
    companion object {
        
        /**
         * The type codes run from 0 to 5, so the type default of 0 matches TYPE_UNIT.
         */
        const val TYPE_UNIT = 0
        const val TYPE_SPECIAL = 1
        const val TYPE_LESSON = 2
        const val TYPE_EXAM = 3
        const val TYPE_EXERCISE = 4
        const val TYPE_LIVE = 5
        /**
         * The status codes run from 0 to 3, so the status default of 0 matches STATUS_UNLOCK.
         */
        const val STATUS_UNLOCK = 0
        const val STATUS_NOT_LEARN = 1
        const val STATUS_LEARNING = 2
        const val STATUS_FINISHED = 3
    }
}
