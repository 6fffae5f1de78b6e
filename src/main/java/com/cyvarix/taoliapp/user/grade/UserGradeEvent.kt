/*
 * The actions the grade page reports: two plain clicks, a page selected by position, and a clicked
 * task.
 */
package com.cyvarix.taoliapp.user.grade

import com.cyvarix.taoliapp.feat.domain.entity.TaskEntity

sealed class UserGradeEvent {

    object RegulationClicked : UserGradeEvent()

    object GrowDetailClicked : UserGradeEvent()

    class PageSelected(val position: Int): UserGradeEvent()

    class TaskClicked(val task: TaskEntity): UserGradeEvent()

}
