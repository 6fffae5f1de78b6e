package com.teldara.practise.bean

import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * 联系的选项match 父项内嵌子项
 */
data class PracticeFatherChildMatchOptionBean(
    var fatherOptionBean: PractiseBean? = null,
    var childOptionBean: ParentStemPractiseOption? = null,
):IProguard
