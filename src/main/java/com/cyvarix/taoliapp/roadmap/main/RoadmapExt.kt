/*
 * Picks the grade the roadmap shows by comparing the saved roadmap maximum grade code with the
 * logged-in user's grade code and keeping the higher one. Fixed defaults apply when nobody is
 * logged in. The index, id and name resolvers each apply this rule separately.
 */
package com.cyvarix.taoliapp.roadmap.main

import com.cyvarix.taoliapp.feat.domain.entity.RoadmapEntity
import kotlin.ranges.coerceAtLeast
import kotlin.text.isBlank
import app.mapper.GradeUtils
import app.mapper.IxrotorGradeCache
import com.cyvarix.taoliapp.feat.domain.entity.getIxrotorGradeCodeCompat
import com.cyvarix.taoliapp.feat.domain.entity.getIxrotorGradeIdCompat
import com.cyvarix.taoliapp.feat.domain.entity.getIxrotorGradeName
import app.prefs.RoadmapConfig
import app.prefs.UserCenter

internal fun makeGradeTriple(id: String, order: Int, name: String): Triple<String, Int, String> {
    return Triple(id, order, name)
}

/**
 * For example, maxGradeCode 3 and user code 5 give 5. When logged out, this always gives 1.
 */
internal fun resolveGradeIndex(): Int {
    if (!UserCenter.isLoggedIn()) return 1
    val roadmapGradeCode = RoadmapConfig.maxGradeCode
    val userGradeCode = UserCenter.currentUser().getIxrotorGradeCodeCompat()
    return roadmapGradeCode.coerceAtLeast(userGradeCode)
}

internal fun resolveGradeName(): String {
    if (!UserCenter.isLoggedIn()) return GradeUtils.getRootGradeId()
    val userGradeCode = UserCenter.currentUser().getIxrotorGradeCodeCompat()
    val roadmapGradeCode = RoadmapConfig.maxGradeCode
    // The comparison is strict >, so on equal codes the user's own id wins. A blank result falls
    // back to the root grade id.
    return (if (roadmapGradeCode > userGradeCode) RoadmapConfig.maxGradeId else {
        UserCenter.currentUser().getIxrotorGradeIdCompat()
    }).takeIf { !it.isBlank() } ?: GradeUtils.getRootGradeId()
}

internal fun resolveGradeNameCompat(): String {
    if (!UserCenter.isLoggedIn()) return GradeUtils.getGradeName(1)
    val roadmapGradeCode = RoadmapConfig.maxGradeCode
    val userGradeCode = UserCenter.currentUser().getIxrotorGradeCodeCompat()
    val name = (if (roadmapGradeCode > userGradeCode) {
        // The cache is looked up by the roadmap code. A null entry falls back to
        // RoadmapConfig.maxGradeName, and a blank final name falls back to the pre-L1 name.
        IxrotorGradeCache.getGradeAt(roadmapGradeCode)?.run { nameCompat }
            ?: RoadmapConfig.maxGradeName
    } else getIxrotorGradeName(UserCenter.currentUser().getIxrotorGradeCodeCompat()))
    return name.takeIf { !it.isBlank() } ?: GradeUtils.getPreL1GradeName()
}

internal fun Triple<String, Int, String>.firstOf() = first
internal fun Triple<String, Int, String>.secondAsInt() = second
internal fun Triple<String, Int, String>.thirdOf() = third

/**
 * Keeps the input order, and an empty list gives an empty list.
 */
internal fun toGrades(roadmaps: List<RoadmapEntity>) = roadmaps.map { it.grade }
