package com.teldara.subject.bean

import com.cyvarix.taoliapp.fx.common.IProguard

/**
 *  阶段
 *      description：数据体
 */
data class Times(
    val id: String? = null,
    val isFree: Boolean,
    val moduleList: ArrayList<Module>? = null,
    val name: String? = null,
    val sort: Int? = null
) : IProguard
