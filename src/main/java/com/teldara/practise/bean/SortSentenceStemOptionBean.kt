package com.teldara.practise.bean

import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * 排序句子题干里面的对应选项
 * @param id  选项的ID
 * @param mPractiseOption  真实的数据
 * @param optionPosition 选项的序号   比如 [1][3] [2]
 * @param isCorrect  选择的选项是否正确
 */
data class SortSentenceStemOptionBean(
    var id: String,
    var mPractiseOption: PractiseOption? = null,
    var optionPosition: Int = -1,
    var isCorrect: Boolean = false
) : IProguard
