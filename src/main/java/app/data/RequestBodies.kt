/*
 * Two extension functions turn any value into an OkHttp request body: strings are used as they
 * are, other objects through toString(), typed as multipart form data or plain text.
 */
package app.data

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody as stringBody

/**
 * 将对象类型转换为表单类型请求体的扩展函数
 */
internal fun Any.toRequestBody(): RequestBody = if (this is String) {
    this.stringBody(MultipartBody.FORM)
} else {
    this.toString().stringBody(MultipartBody.FORM)
}

/**
 * 将对象类型转换为文本请求体的扩展函数
 */
internal fun Any.toPlainTextRequestBody(): RequestBody = if (this is String) {
    this.stringBody("text/plain".toMediaType())
} else {
    this.toString().stringBody("text/plain".toMediaType())
}
