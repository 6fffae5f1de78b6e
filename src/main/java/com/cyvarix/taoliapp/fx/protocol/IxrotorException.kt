/*
 * Carries a string error code and message together with an optional underlying throwable, and
 * offers text views that combine them. Exception itself receives only errorMessage, so the
 * source's message is reached only through srcMessage, srcOrErrorMessage and errorAndSrcMessage.
 */
package com.cyvarix.taoliapp.fx.protocol

import app.config.toErrorKey

open class IxrotorException @JvmOverloads constructor(
        errorCode: String,
        errorMessage: String = "",
        srcException: Throwable? = null,
) : Exception(errorMessage) {

    val errorCode: String

    val errorMessage: String

    /**
     * Joins the two messages with "#". For example, errorMessage "load failed" and a source
     * message "timeout" give "load failed#timeout".
     */
    val errorAndSrcMessage: String
        get() = errorMessage + "#" + srcMessage

    val srcMessage: String
        get() {
            if (srcException != null) {
                val message = srcException.message
                if (message != null) {
                    return message
                }
            }
            return ""
        }

    /**
     * Prefers the source's message, and falls back to errorMessage when there is no source or the
     * source's message is null.
     */
    val srcOrErrorMessage: String
        get() {
            if (srcException != null) {
                val message = srcException.message
                if (message != null) {
                    return message
                }
            }
            return errorMessage
        }

    val srcException: Throwable?

    init {
        this.errorCode = errorCode
        this.errorMessage = errorMessage
        this.srcException = srcException
    }

    override fun toString(): String {
        return "IxrotorException(" +
                "typeName=" + this.toErrorKey() +
                ", errorCode='" + errorCode + '\'' +
                ", errorMessage='" + errorMessage + '\'' +
                ", srcException=" + srcException +
                ')'
    }

}
