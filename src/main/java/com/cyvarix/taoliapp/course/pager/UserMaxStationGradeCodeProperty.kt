package com.cyvarix.taoliapp.course.pager

import com.cyvarix.taoliapp.roadmap.main.RoadmapState

/** 用户最大关卡所属年级 code */
val UserMaxStationGradeCodeProperty: (state: RoadmapState) -> Int =
    { it.userMaxStationGradeCode }
