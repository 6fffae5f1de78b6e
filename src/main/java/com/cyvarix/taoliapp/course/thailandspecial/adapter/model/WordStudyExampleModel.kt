package com.cyvarix.taoliapp.course.thailandspecial.adapter.model

import com.cyvarix.taoliapp.feat.domain.entity.ExampleSentence
import com.cyvarix.taoliapp.feat.domain.entity.WordInfoItem
import com.cyvarix.taoliapp.fx.common.IProguard

/**
 *    desc   : 单词例句学习的数据
 */
data class WordStudyExampleModel(
    var id: String? = null,
    var wordInfoItem: WordInfoItem? = null,
    var exampleSentence: ExampleSentence? = null
) : IProguard
