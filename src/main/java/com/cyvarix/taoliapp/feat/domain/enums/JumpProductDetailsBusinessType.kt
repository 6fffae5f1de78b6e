/*
 * Maps an integer business code to a course kind for opening product details, using the same codes
 * as the PDF mapping. key and value alias type and desc.
 */
package com.cyvarix.taoliapp.feat.domain.enums

enum class JumpProductDetailsBusinessType(val type: Int, val desc: String) {

    TYPE_UNKNOWN(-1, desc = "未知"),
    TYPE_SYSTEM_COURSE(0, desc = "系统课"),
    TYPE_SKILLS_COURSE(1, desc = "备考技巧课");

    val key get() = type

    val value get() = desc

    companion object {
        fun fromType(type: Int): JumpProductDetailsBusinessType {
            // An unmatched code falls back: fromType(0) is TYPE_SYSTEM_COURSE, fromType(2) is
            // TYPE_UNKNOWN.
            return values().firstOrNull { it.key == type } ?: TYPE_UNKNOWN
        }
    }
}
