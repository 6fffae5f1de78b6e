package app.data

import nm.d0_2
import nm.x_2
import nm.y_2

/**
 * 将对象类型转换为表单类型请求体的扩展函数
 */
internal fun Any.toRequestBody(): d0_2 = if (this is String) {
    // Values that are not strings are sent as their toString() text with the same content type.
    d0_2.a.b(this, y_2.l)
} else {
    d0_2.a.b(this.toString(), y_2.l)
}

/**
 * 将对象类型转换为文本请求体的扩展函数
 */
internal fun Any.toPlainTextRequestBody(): d0_2 = if (this is String) {
    d0_2.a.b(this, x_2.e.d("text/plain"))
} else {
    d0_2.a.b(this.toString(), x_2.e.d("text/plain"))
}
