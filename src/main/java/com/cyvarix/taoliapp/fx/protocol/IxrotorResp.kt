/*
 * Wraps a server reply made of code, msg, total and a generic payload, where Gson fills the
 * payload from the JSON key "data". Success is judged from the code string "200" plus a non-null
 * payload. isSuccess() also requires a local flag that callers can clear with setSuccess. That
 * flag is left out of equals, hashCode and toString, so two replies can compare equal while only
 * one of them reports success.
 */
package com.cyvarix.taoliapp.fx.protocol

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

data class IxrotorResp<T>(
        val code: String = "",
        val msg: String = "",
        val total: Int = 0,
        @SerializedName("data")
        val _data: T? = null
) : IProguard {

    private var isSuccess = true

    fun getData(): T {
        // Throws NullPointerException when the payload is absent, so check isDataOk or isOk first.
        return _data!!
    }

    /**
     * Unlike isDataOk, this also treats an empty array or list as no data, while any other
     * non-null payload counts as present.
     */
    fun isNotEmptyData() =
            when (val data = _data) {
                null -> false
                is java.lang.reflect.Array -> java.lang.reflect.Array.getLength(data) > 0
                is Array<*> -> data.isNotEmpty()
                is List<*> -> data.isNotEmpty()
                else -> true
            }

    fun getContent() = _data

    fun isOk() = isCodeOk() && isDataOk

    fun isCodeOk() = code == "200"

    fun isSuccess() = isSuccess && isCodeOk() && isDataOk

    val isDataOk: Boolean get() = _data != null

    fun setSuccess(success: Boolean) {
        isSuccess = success
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        val ixrotorResp = other as IxrotorResp<*>

        if (code != ixrotorResp.code) return false
        if (msg != ixrotorResp.msg) return false
        if (total != ixrotorResp.total) return false
        return _data == ixrotorResp._data
    }

    override fun hashCode(): Int {
        var result = code.hashCode()
        result = 31 * result + msg.hashCode()
        result = 31 * result + total
        result = 31 * result + (_data?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "IxrotorResp(" +
                "code='" + code + '\'' +
                ", msg='" + msg + '\'' +
                ", total=" + total +
                ", data=" + _data +
                ')'
    }
}
