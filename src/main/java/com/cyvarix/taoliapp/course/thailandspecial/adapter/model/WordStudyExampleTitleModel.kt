package com.cyvarix.taoliapp.course.thailandspecial.adapter.model

import com.cyvarix.taoliapp.feat.domain.entity.WordInfoItem
import com.cyvarix.taoliapp.fx.common.IProguard

/**
 *    desc   : 单词例句学习界面标题展示数据
 */
data class WordStudyExampleTitleModel(
    var wordInfoItem: WordInfoItem? = null
) : IProguard
