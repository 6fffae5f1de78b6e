package com.teldara.practise.bean

import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * Selection and correctness are separate mutable flags, so a selected option may be either correct
 * or wrong.
 */
data class AssemblyOptionsItemBean(

    //选项的键
    var key: String = "",

    //选项类型
    var type: String = "",

    //坐标标注
    var index: Int = 0,

    //要显示的文本
    var text: String = "",

    //状态 是否选中
    var isSelected: Boolean = false,

    //状态 是否正确
    var isCorrect: Boolean = false
) : IProguard
