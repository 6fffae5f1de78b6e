/*
 * Immutable page state; isLogin is read once when an instance is first built, and copy() keeps
 * that value, while categoryNavSelected stays -1 until a category event sets it.
 */
package com.cyvarix.taoliapp.course.main

import com.cyvarix.taoliapp.feat.domain.entity.DiscoverEntity
import com.cyvarix.taoliapp.feat.domain.entity.HomeStudyDataEntity
import app.prefs.UserCenter

data class CourseState(
    val isLogin: Boolean = UserCenter.isLoggedIn(),
    val courseListEntity: DiscoverEntity = DiscoverEntity(),
    val studyDataEntity: HomeStudyDataEntity = HomeStudyDataEntity(),
    val categoryNavSelected: Int = -1
)
