package com.cyvarix.taoliapp.roadmap.main

import com.cyvarix.taoliapp.feat.domain.entity.UserEntity

/**
 * Getter form of ixrotorGradeDescribe, usable as a property selector function.
 */
fun UserEntity.getIxrotorGradeDescribeProperty() = ixrotorGradeDescribe
