package com.cyvarix.taoliapp.course.thailandspecial.adapter.model

import com.cyvarix.taoliapp.feat.domain.entity.WordInfoItem
import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * 词句中的内容,左侧顶部的单词显示
 * */
data class WordStudyHeaderModel(
    var wordInfoItem: WordInfoItem? = null,
    /**
     * 该单词的内容
     * */
    var text:String = "",

    /**
     * 该单词的拼音
     * */
    var pinyin: String = "",

    /**
     * 声音资源
     * */
    var soundUrl:String = "",

    /**
     * 是否在播放声音中
     * */
    var isPlaying:Boolean = false,

    /**
     * 是否显示拼音
     * */
    var isShowPinYin:Boolean = false,
): IProguard
