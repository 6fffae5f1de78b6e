/*
 * Resolves grade codes and display names against IxrotorGradeCache first and only falls back to
 * local rules when the cache has no match. A name becomes a code by cache lookup and then by
 * stripping "level"/"l" text and parsing the digits. A code becomes a name by cache lookup and
 * then by building an "L" label, with codes below DEFAULT_GRADE_CODE mapped to the pre-L1 name.
 * GradeUtils forwards to the top-level functions as @JvmStatic members.
 */
package app.mapper

import com.cyvarix.taoliapp.feat.domain.entity.UserEntity
import com.cyvarix.taoliapp.feat.domain.entity.getIxrotorGradeCodeCompat
import com.cyvarix.taoliapp.fx.common.util.parseIntOrDefault

fun parseGradeCode(gradeName: String?): Int {
    val g = IxrotorGradeCache.findGradeByName(gradeName)
    return g?.codeCompat ?: parseLevelNumber(gradeName)
}

fun parseLevelNumber(gradeName: String?): Int {
    if (gradeName.isNullOrBlank()) return DEFAULT_GRADE_CODE

    // "level" must be removed before "l", or "level" would leave "eve"; e.g. "Level-3" becomes
    // "level3", then "3".
    val normalized = gradeName.lowercase()
        .replace(" ", "")
        .replace("_", "")
        .replace("-", "")
        .replace("level", "")
        .replace("l", "")

    return normalized.parseIntOrDefault(DEFAULT_GRADE_CODE)
}

/**
 * When the cache holds no grade at code 1, the fixed ROOT_GRADE_ID is returned.
 */
fun getRootGradeId(): String = (IxrotorGradeCache.getGradeAt(DEFAULT_GRADE_CODE)?.id ?: ROOT_GRADE_ID)

fun getGradeName(grade: Int): String =
    (IxrotorGradeCache.getGradeAt(grade)?.nameCompat ?: getFallbackGradeName(grade))

fun getFallbackGradeName(grade: Int): String {
    // Example: grade 0 gives the pre-L1 name, and grade 4 gives "L4".
    return if (grade < DEFAULT_GRADE_CODE) getPreL1GradeName() else "$L_PREFIX$grade"
}

fun getPreL1GradeName(): String {
    // The cached grade at code 1 supplies the pre-L1 name, with PRE_L1_NAME as fallback.
    return IxrotorGradeCache.getGradeAt(DEFAULT_GRADE_CODE)?.nameCompat ?: PRE_L1_NAME
}

/** The user's level counted from 0 (grade code 1, the first level, is 0), as the level stats report it. */
fun getHskLevel(user: UserEntity?): Int = user.getIxrotorGradeCodeCompat() - DEFAULT_GRADE_CODE

const val DEFAULT_GRADE_CODE = 1
const val ROOT_GRADE_ID = "1639499136650010626"
const val PRE_L1_NAME = "Pre L1"
const val L_PREFIX = "L"

/**
 * The grade helpers above by the name that their callers reach them through.
 */
object GradeUtils {
    const val ROOT_GRADE_ID = app.mapper.ROOT_GRADE_ID

    @JvmStatic
    fun getRootGradeId(): String = app.mapper.getRootGradeId()

    @JvmStatic
    fun getPreL1GradeName(): String = app.mapper.getPreL1GradeName()

    @JvmStatic
    fun getGradeName(grade: Int): String = app.mapper.getGradeName(grade)

    /**
     * Same result as getGradeName.
     */
    @JvmStatic
    fun gradeName(grade: Int): String = getGradeName(grade)
}
