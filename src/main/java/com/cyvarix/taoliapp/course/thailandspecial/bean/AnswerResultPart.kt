/*
 * Groups answer results under a part number, which default to an empty list and 0.
 */
package com.cyvarix.taoliapp.course.thailandspecial.bean

import com.cyvarix.taoliapp.fx.common.IProguard
import com.teldara.practise.bean.AnswerResult

data class AnswerResultPart(
    var answerResults: List<AnswerResult>? = emptyList(),
    var part: Int? = 0,
) : IProguard
