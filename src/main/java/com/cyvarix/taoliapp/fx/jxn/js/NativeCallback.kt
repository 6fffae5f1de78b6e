package com.cyvarix.taoliapp.fx.jxn.js

import org.json.JSONObject

/**
 * The response is null when the reply from the script is blank or not a JSON object.
 */
interface NativeCallback {

    /**
     * 收 Js 回调
     */
    fun onResponse(resp: JSONObject?)
}
