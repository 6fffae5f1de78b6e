/*
 * Wraps a payload of type T with a success flag and error message, and defaults to a failure with
 * no data.
 */
package com.teldara.home.bean

data class ResponseResultsBean<T>(
    val isSuccess: Boolean = false,
    val errorMsg: String? = null,
    val data: T? = null,
)
