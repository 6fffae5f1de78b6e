package com.teldara.practise.bean

import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * 多套卷子，每套卷子的答题情况解析bean
 *
 * @property answerResults 答题数据
 * @property part 卷子套数
 */
data class AnswerResultPart(
    var answerResults: List<AnswerResult>? = emptyList(),
    var part: Int? = 0// 第几套卷子
) : IProguard {
}
