/*
 * A callback that ignores every reply, for requests that need no answer.
 */
package com.cyvarix.taoliapp.fx.jxn.js

import org.json.JSONObject

class SimpleNativeCallback : NativeCallback {
    override fun onResponse(resp: JSONObject?) {
        // do nothing
    }
}
