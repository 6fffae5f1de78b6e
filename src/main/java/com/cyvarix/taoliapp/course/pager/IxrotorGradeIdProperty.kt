/*
 * Selector lambda that returns ixrotorGradeId from a UserEntity, which may be null.
 */
package com.cyvarix.taoliapp.course.pager

import com.cyvarix.taoliapp.feat.domain.entity.UserEntity

val IxrotorGradeIdProperty: (user: UserEntity) -> String? = { it.ixrotorGradeId }
