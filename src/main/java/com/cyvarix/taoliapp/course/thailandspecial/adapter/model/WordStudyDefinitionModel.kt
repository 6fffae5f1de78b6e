package com.cyvarix.taoliapp.course.thailandspecial.adapter.model

import com.cyvarix.taoliapp.feat.domain.entity.Explanation
import com.cyvarix.taoliapp.feat.domain.entity.WordInfoItem
import com.cyvarix.taoliapp.fx.common.IProguard

/**
 *    desc   : 单词学习定义数据
 */
data class WordStudyDefinitionModel(
    var wordInfoItem: WordInfoItem? = null,
    var explanation: Explanation? = null
) : IProguard
