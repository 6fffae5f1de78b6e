/*
 * Converts between integer grade codes and display names. Each lookup first asks
 * IxrotorGradeConfig and uses its entry when one exists. Otherwise it falls back to local rules:
 * code 0 is Pre L1, and any code n from 1 up becomes "L" followed by n.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.cyvarix.taoliapp.fx.common.util.toIntOrDef

const val IXROTOR_GRADE_CODE_PRE_L1 = 0

private const val IXROTOR_GRADE_ID_PRE_L1_LOCAL = "1639499136650010626"
private const val IXROTOR_GRADE_NAME_PRE_L1_LOCAL = "Pre L1"
private const val IXROTOR_GRADE_NAME_PREFIX_LOCAL = "L"

fun getIxrotorGradeIdPreL1() =
    IxrotorGradeConfig.getOrNull(IXROTOR_GRADE_CODE_PRE_L1)?.id
        ?: IXROTOR_GRADE_ID_PRE_L1_LOCAL

fun getIxrotorGradeNamePreL1() =
    IxrotorGradeConfig.getOrNull(IXROTOR_GRADE_CODE_PRE_L1)?.nameCompat
        ?: IXROTOR_GRADE_NAME_PRE_L1_LOCAL

/**
 * 1 为 L1，以此类推
 */
fun getIxrotorGradeCode(name: String?): Int {
    return IxrotorGradeConfig.getOrNull(name)?.codeCompat
        ?: getIxrotorGradeCodeLocal(name)
}

private fun getIxrotorGradeCodeLocal(name: String?): Int {
    var code = IXROTOR_GRADE_CODE_PRE_L1
    if (!name.isNullOrBlank()) {
        // Lowercases the name and strips spaces, underscores, hyphens, "level" and every "l", then
        // parses what is left, defaulting to the Pre L1 code; "Level-3" becomes "3", giving 3. A
        // null or blank name keeps 0.
        code = name.lowercase()
            .replace(" ", "")
            .replace("_", "")
            .replace("-", "")
            .replace("level", "")
            .replace("l", "")
            .toIntOrDef(IXROTOR_GRADE_CODE_PRE_L1)
    }
    return code
}

/**
 * 1 为 L1，以此类推
 */
fun getIxrotorGradeName(code: Int): String {
    return IxrotorGradeConfig.getOrNull(code)?.nameCompat
        ?: getIxrotorGradeNameLocal(code)
}

private fun getIxrotorGradeNameLocal(code: Int): String {
    // Any code below 1, negatives included, gets the Pre L1 name, while code 4 gives "L4".
    val level = if (code < IXROTOR_GRADE_CODE_PRE_L1 + 1) {
        getIxrotorGradeNamePreL1()
    } else {
        "$IXROTOR_GRADE_NAME_PREFIX_LOCAL${code}"
    }
    return level
}
