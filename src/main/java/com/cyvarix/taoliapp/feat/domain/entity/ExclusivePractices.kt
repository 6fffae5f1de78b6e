package com.cyvarix.taoliapp.feat.domain.entity

import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * 专属练习页面菜单内容数据类
 * @property id ID
 * @property name 名称
 * @property studyCount 学习次数
 * @property type 类型：0 小组集训班，1 一对一集训班，2 AI专项，3 丝路商学院，4出国留学项目
 */
data class ExclusivePractices(
    var id: String? = null,
    var name: String? = null,
    var studyCount: Int? = null,
    var type: Int? = null,
    var index : Int = 0 //索引
):IProguard
