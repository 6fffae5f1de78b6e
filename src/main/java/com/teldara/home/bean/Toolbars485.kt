package com.teldara.home.bean

import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * toolbars 数据对象
 *
 * @property backImg 背景图片
 * @property configKey 配置key
 * @property contents 内容
 * @property effectOsType 生效操作系统
 * @property id 唯一ID
 * @property images 图片
 * @property introduce 介绍
 * @property linkUri 链接地址
 * @property position 位置
 * @property prefix 前缀
 * @property scStatisKey 统计key
 * @property sort 排序
 * @property status 状态
 * @property studyCourse 公开课
 * @property subscriptIcon 角标
 * @property title 标题
 */
data class Toolbars485(
    val backImg: String? = null,
    val configKey: String? = null,
    val contents: String? = null,
    val effectOsType: Int? = null,
    val id: String? = null,
    val images: String? = null,
    val introduce: String? = null,
    val linkUri: String? = null,
    val position: Int? = null,
    val prefix: String? = null,
    val scStatisKey: String? = null,
    val sort: Int? = null,
    val status: String? = null,
    val studyCourse: Int? = null,
    val subscriptIcon: String? = null,
    val title: String? = null
) : IProguard
