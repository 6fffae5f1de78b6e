package com.cyvarix.taoliapp.course.thailandspecial.adapter.model

import com.cyvarix.taoliapp.feat.domain.entity.Explanation
import com.cyvarix.taoliapp.feat.domain.entity.WordInfoItem
import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * 词句中的内容
 * */
data class WordStudyExplanationsModel(
    /**
     * 当前单词
     * */
    var wordInfoItem:WordInfoItem? = null,

    /**
     * 包含的解释
     * */
    var explanations:MutableList<Explanation> = mutableListOf(),

    /**
     * 当前解释
     * */
    var currentExplanation:Explanation? = null,
): IProguard
