package com.cyvarix.taoliapp.study.main

import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * 影视难度实体类
 *
 * @param name 名称
 * @param type 类型
 * @param min 最小值
 * @param max 最大值
 * @param isSelected 是否选中，默认为false
 */
data class VideoDiffEntity(
    val name: String, val type: Int, val min: Double, val max: Double, var isSelected: Boolean = false
) : IProguard
