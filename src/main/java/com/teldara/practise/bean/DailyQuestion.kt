/*
 * Data record pairing an HSK level with a question count, both optional.
 */
package com.teldara.practise.bean

data class DailyQuestion(
    val hskLevel: Int? = null, //hsk等级
    val questionNum: Int? = null //题目数量
) {

}
