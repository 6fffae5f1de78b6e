/*
 * Mutable study goal record with an id, a parent id and a title.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.cyvarix.taoliapp.fx.common.IProguard

data class StudyGoalEntity(
  var id: String = "",
  var parentId: String = "",
  var title: String = "",
) : IProguard {

}
