/*
 * Orders RoadmapEntity items by ascending gradeCode through compareValues, for use with sortWith
 * or sortedWith.
 */
package com.cyvarix.taoliapp.roadmap.main

import com.cyvarix.taoliapp.feat.domain.entity.RoadmapEntity

class GradeCodeComparator : Comparator<RoadmapEntity> {
    override fun compare(o1: RoadmapEntity, o2: RoadmapEntity): Int {
        return compareValues(o1.gradeCode, o2.gradeCode)
    }
}
