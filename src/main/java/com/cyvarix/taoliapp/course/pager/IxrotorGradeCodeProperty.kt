/*
 * Selector lambda that returns ixrotorGradeCode from a UserEntity, which may be null.
 */
package com.cyvarix.taoliapp.course.pager

import com.cyvarix.taoliapp.feat.domain.entity.UserEntity

val IxrotorGradeCodeProperty: (user: UserEntity) -> Int? = { it.ixrotorGradeCode }
