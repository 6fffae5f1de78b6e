/*
 * User actions on the grade screen, handed to UserGradeViewModel.process, which turns them into
 * state changes or effects.
 */
package com.cyvarix.taoliapp.user.grade

import com.cyvarix.taoliapp.feat.domain.entity.UserGradeTaskEntity

sealed class UserGradeIntent {
    object ClickRule : UserGradeIntent()
    object ClickDetail : UserGradeIntent()
    class PositionChanged(val position: Int) : UserGradeIntent()
    class TaskClicked(val task: UserGradeTaskEntity) : UserGradeIntent()
}
