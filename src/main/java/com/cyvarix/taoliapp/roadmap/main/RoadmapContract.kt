/*
 * Works out the highest grade the roadmap station should offer and returns it as an id, a code or
 * a name. Each of the three resolvers first checks login through UserCenter. A logged-in user gets
 * the larger of the invited max grade in RoadmapConfig and their own grade code. A logged-out user
 * gets the pre-L1 id, code 0, or the name for code 0. A Triple alias bundles id, code and name,
 * and RoadmapGradeList turns roadmaps into their grades.
 */
package com.cyvarix.taoliapp.roadmap.main

import com.cyvarix.taoliapp.feat.domain.entity.RoadmapEntity
import com.cyvarix.taoliapp.feat.domain.entity.IxrotorGradeConfig
import com.cyvarix.taoliapp.feat.domain.entity.IxrotorGradeEntity
import com.cyvarix.taoliapp.feat.domain.entity.getIxrotorGradeCodeCompat
import com.cyvarix.taoliapp.feat.domain.entity.getIxrotorGradeIdCompat
import com.cyvarix.taoliapp.feat.domain.entity.getIxrotorGradeName
import com.cyvarix.taoliapp.feat.domain.entity.getIxrotorGradeIdPreL1
import com.cyvarix.taoliapp.feat.domain.local.RoadmapConfig
import com.cyvarix.taoliapp.feat.domain.local.UserCenter

/**
 * Slot order is fixed: first is the id, second the code, third the name, as read by the accessors
 * below.
 */
typealias GradeInfoTriple = Triple<String, Int, String>

fun GradeTripleGenerator(
    id: String,
    code: Int,
    name: String
): GradeInfoTriple {
    return Triple(id, code, name)
}

val GradeInfoTriple.id get() = this.first
val GradeInfoTriple.code get() = this.second
val GradeInfoTriple.name get() = this.third

/**
 * Logged in: the higher of the invited max grade and the user's own grade, falling back to the
 * user's grade on a tie. Logged out: always ixrotorGradeIdPreL1.
 */
fun getStationMaxGradeId(): String {
    return if (UserCenter.isLogin()) {
        if (RoadmapConfig.maxGradeCode > UserCenter.userEntity.getIxrotorGradeCodeCompat()) {
            // 直接使用最高邀测年级
            RoadmapConfig.maxGradeId
        } else {
            // 试用当前年级
            UserCenter.userEntity.getIxrotorGradeIdCompat()
        }
    } else {
        getIxrotorGradeIdPreL1()
    }
}

fun getStationMaxGradeCode(): Int {
    return if (UserCenter.isLogin()) {
        // coerceAtLeast returns the larger of the two codes, so invited 3 and user 5 gives 5, and
        // a tie gives that shared value.
        RoadmapConfig.maxGradeCode.coerceAtLeast(UserCenter.userEntity.getIxrotorGradeCodeCompat())
    } else {
        0
    }
}

fun getStationMaxGradeName(): String? {
    return if (UserCenter.isLogin()) {
        val max = RoadmapConfig.maxGradeCode
        // The comparison is strict, so on a tie the user's own grade name is used. If the invited
        // code has no IxrotorGradeConfig entry, RoadmapConfig.maxGradeName is used instead.
        if (max > UserCenter.userEntity.getIxrotorGradeCodeCompat()) {
            // 直接使用最高邀测年级
            IxrotorGradeConfig.getOrNull(max)?.nameCompat
                ?: RoadmapConfig.maxGradeName
        } else {
            // 试用当前年级
            getIxrotorGradeName(UserCenter.userEntity.getIxrotorGradeCodeCompat())
        }
    } else {
        getIxrotorGradeName(0)
    }
}

fun RoadmapGradeList(roadmaps: List<RoadmapEntity>): List<IxrotorGradeEntity> {
    // Returns one grade per roadmap in the same order, keeping duplicates. An empty list gives an
    // empty list.
    return roadmaps.map { it.grade }
}
