package com.teldara.home.bean

/**
 * 广告
 * @param advertisingId 广告id
 * @param code 广告code
 * @param extend 扩展
 * @param id id
 * @param imgUrl 图片
 * @param jumpType 跳转类型
 * @param jumpUrl 跳转url
 * @param languageCode 语言code
 * @param sort 排序
 * @param subtitle 副标题
 * @param title 标题
 */
data class Advertising (
    val advertisingId: String? = null,
    val code: String? = null,
    val extend: Any? = null,
    val id: String? = null,
    val imgUrl: String? = null,
    val jumpType: Int? = null,
    val jumpUrl: String? = null,
    val languageCode: String? = null,
    val sort: Int? = null,
    val subtitle: String? = null,
    val title: String? = null
)
