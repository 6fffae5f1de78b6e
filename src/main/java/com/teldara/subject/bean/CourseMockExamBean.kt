package com.teldara.subject.bean

import com.cyvarix.taoliapp.bean.Paper

/**
 * @Class:      CourseMockExamBean
 * @Description:模拟考试
 *
 */
data class CourseMockExamBean(
    val currentLevel: Int? = null,

    // hsk的等级
    val hskLevels: ArrayList<Int>? = null,

    // 每个等级的试卷列表
    val papers: Map<Int, ArrayList<Paper>>? = null


) {

}
