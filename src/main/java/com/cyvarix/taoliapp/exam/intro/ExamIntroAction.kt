/*
 * Lists the intents the exam intro screen can send, each subclass carrying only the data that
 * intent needs; Retry carries none, so it is a single object.
 */
package com.cyvarix.taoliapp.exam.intro

import com.cyvarix.taoliapp.feat.domain.entity.ExamEntity
import com.cyvarix.taoliapp.feat.domain.entity.HskLevelEntity

sealed class ExamIntroAction {
    class SelectActivity(val activityId: String) : ExamIntroAction()
    class StartExam(val exam: ExamEntity) : ExamIntroAction()
    class OpenExam(val exam: ExamEntity) : ExamIntroAction()
    class SelectLevels(val levels: List<HskLevelEntity>) : ExamIntroAction()
    class ToggleFlag(val visible: Boolean) : ExamIntroAction()
    object Retry : ExamIntroAction()
}
