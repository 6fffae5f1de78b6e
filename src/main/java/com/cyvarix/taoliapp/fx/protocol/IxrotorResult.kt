/*
 * Sealed outcome type: Success carries data, Error carries a code and message, and Empty stands
 * for no result.
 */
package com.cyvarix.taoliapp.fx.protocol

sealed class IxrotorResult<out R> {
    data class Success<out T>(val data: T) : IxrotorResult<T>()
    data class Error(val code: String, val message: String) : IxrotorResult<Nothing>()

    //结果为空
    object Empty : IxrotorResult<Nothing>()
}
