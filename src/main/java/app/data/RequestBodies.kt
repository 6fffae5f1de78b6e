package app.data

import okhttp3.RequestBody
import okhttp3.MediaType
import okhttp3.MultipartBody

/**
 * 将对象类型转换为表单类型请求体的扩展函数
 */
internal fun Any.toRequestBody(): RequestBody = if (this is String) {
    // Values that are not strings are sent as their toString() text with the same content type.
    RequestBody.Companion.create(this, MultipartBody.FORM)
} else {
    RequestBody.Companion.create(this.toString(), MultipartBody.FORM)
}

/**
 * 将对象类型转换为文本请求体的扩展函数
 */
internal fun Any.toPlainTextRequestBody(): RequestBody = if (this is String) {
    RequestBody.Companion.create(this, MediaType.Companion.get("text/plain"))
} else {
    RequestBody.Companion.create(this.toString(), MediaType.Companion.get("text/plain"))
}
