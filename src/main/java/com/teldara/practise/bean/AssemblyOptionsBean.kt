/*
 * Holds one assembly practice question: the word fields, plus locally set type, split-letter or
 * spelling data, and the selectable option items.
 */
package com.teldara.practise.bean

import com.cyvarix.taoliapp.feat.domain.entity.Assemble
import com.cyvarix.taoliapp.feat.domain.entity.RxChannelLetterEntity
import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * Every field has a default, so an empty instance can be built first and filled in later.
 */
data class AssemblyOptionsBean(
    var phWordId: String? = "",
    var phWordText: String? = "",
    var phMode: Int? = 0,
    var phTypes: MutableList<String>? = mutableListOf(),

    var phWordVo: PHWordVoBean? = null,

    //自定义参数

    //分类
    var type: String = "",
    //拆分题目需要用到的字母数据
    var splitWordItem: RxChannelLetterEntity? = null,
    //拼读题目需要用到的单词拼读数据
    var assembleItem: Assemble? = null,
    //组装选择选项数据
    var assemblyOptionsList: MutableList<AssemblyOptionsItemBean>? = mutableListOf(),

    ) : IProguard
