package com.cyvarix.taoliapp.roadmap.main

import com.cyvarix.taoliapp.feat.domain.entity.UserEntity

/**
 * Getter form of ixrotorGradeId, usable as a property selector function.
 */
fun UserEntity.getIxrotorGradeIdProperty() = ixrotorGradeId
