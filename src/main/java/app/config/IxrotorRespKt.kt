/*
 * wrapSuccess wraps data in a response coded 200; the rest convert nullable flags, treating null
 * as false.
 */
@file:JvmName("IxrotorRespKt")

package app.config

import com.cyvarix.taoliapp.fx.protocol.IxrotorResp

fun <T> wrapSuccess(data: T) = IxrotorResp("200", _data = data)

/**
 * Int 值为 1 时返回 true
 */
fun Int?.isIntegerOne(): Boolean {
    return this == 1
}

/**
 * 将布尔值转换为 Int 标识
 */
fun Boolean?.booleanToIntFlag(): Int {
    return if (this == true) 1 else 0
}

fun Boolean?.booleanToStateCode(): Int {
    // Unlike booleanToIntFlag, false and null map to 2, not 0.
    return if (this == true) 1 else 2
}

fun Boolean?.booleanToOnOff(): String {
    return if (this == true) "on" else "off"
}
