package com.teldara.practise.ext

import com.teldara.practise.bean.PractiseBean
import com.teldara.practise.enums.PracticeQuestionCode

/**
 * @Description: 拓展
 */


/**
 * 判断 数组题型 - 配对题型
 */
fun PractiseBean.isPCMatchExc() = childQuestions?.isNotEmpty() == true && questionCode == PracticeQuestionCode.CODE_COMMON_MATCH.type

/**
 * 判断 数组题型 - 普通的多项题型
 */
fun PractiseBean.isPCNormalExc() = childQuestions?.isNotEmpty() == true && questionCode != PracticeQuestionCode.CODE_COMMON_MATCH.type
