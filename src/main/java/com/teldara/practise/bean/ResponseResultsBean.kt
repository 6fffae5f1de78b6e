package com.teldara.practise.bean

/**
 * 请求响应结果对象
 *@param isSuccess 是否成功
 *@param errorMsg 错误消息
 *@param data 数据
 */
data class ResponseResultsBean<out T>(
    val isSuccess: Boolean = false,
    val errorMsg: String? = null,
    val data: T? = null
)
