/*
 * Key names and values for the JSON bridge protocol. Top-level keys and commands are what execute
 * reads. Native holds the JavaScript interface names and native-side model names. JS holds page
 * function names and the models native code calls on the page.
 */
package com.cyvarix.taoliapp.fx.jxn

object JxnProtocol {

    const val COMMAND = "command"

    const val CALLBACK_ID = "callback_id"

    const val COMMAND_REQUEST = "request"

    const val COMMAND_RESPONSE = "response"

    /**
     * REQUEST equals "request", so the payload key matches its command name, and RESPONSE
     * likewise.
     */
    const val REQUEST = COMMAND_REQUEST

    const val REQ_MODEL = "model"

    const val REQ_ACTION = "action"

    const val REQ_ARGS = "args"

    const val RESPONSE = COMMAND_RESPONSE

    /**
     * Values for the response "code" key: 1 means success, 0 failure and -1 cancel.
     */
    const val RESP_CODE_SUCCESS = 1

    const val RESP_CODE_FAIL = 0

    const val RESP_CODE_CANCEL = -1

    const val RESP_CODE = "code"

    const val RESP_MESSAGE = "message"

    const val RESP_CONTENT = "content"

    object Native {

        /**
         * Names under which a bridge object may be exposed to page JavaScript.
         */
        const val JAVASCRIPT_INTERFACE_JXN = "jxn"

        const val JAVASCRIPT_INTERFACE_ANDROID = "android"

        object StackModel {

            const val NAME = "stack"

            const val ACTION_CLOSEABLE = "closeable"

            const val ACTION_BACKABLE = "backable"

            const val ACTION_CLOSE = "close"

            const val ARG_ENABLE = "enable"

        }
    }

    object JS {
        const val NATIVE_PROMPT_PREFIX = "__native_command=>"

        const val NATIVE_REQUEST = "__ixrotor_jxn.requestJs"

        const val NATIVE_RESPONSE = "__ixrotor_jxn.onNativeResponse"

        object StackModel {

            const val NAME = "stack"

            const val ACTION_CLOSE = "close"

        }

        object ShareModel {

            const val NAME = "share"

            const val ACTION_GET_INFO = "getInfo"

            const val ACTION_CLICK_ENTRY = "click_entry"

            const val ARG_TYPE = "type"

            const val TYPE_MICRO_INTRO = "micro-intro"

        }

        object LifecycleModel {

            const val NAME = "lifecycle"

            const val ACTION_RESUME = "onActive"

            const val ACTION_PAUSE = "onInactive"

        }
    }

}
