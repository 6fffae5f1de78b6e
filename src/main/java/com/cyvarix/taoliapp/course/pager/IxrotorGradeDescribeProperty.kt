/*
 * Selector lambda that returns ixrotorGradeDescribe from a UserEntity, which may be null.
 */
package com.cyvarix.taoliapp.course.pager

import com.cyvarix.taoliapp.feat.domain.entity.UserEntity

val IxrotorGradeDescribeProperty: (user: UserEntity) -> String? = { it.ixrotorGradeDescribe }
