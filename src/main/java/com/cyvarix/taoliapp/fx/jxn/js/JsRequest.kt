package com.cyvarix.taoliapp.fx.jxn.js

/**
 * Each subclass fixes the model and action pair; any request whose reply is not needed gets a
 * no-op callback.
 */
sealed class JsRequest(
    val model: String,
    val action: String,
    val args: String? = null,
    val nativeCallback: NativeCallback = SimpleNativeCallback()
) {

    // stack.close
    class JsStackClose : JsRequest("stack", "close")

    // lifecycle.onActive
    class JsLifecycleResume : JsRequest("lifecycle", "onActive")

    // lifecycle.onInactive
    class JsLifecyclePause : JsRequest("lifecycle", "onInactive")

    // share.getInfo
    class JsShareGetInfo(type: String, nativeCallback: NativeCallback) :
        JsRequest("share", "getInfo", "{\"type\":\"$type\"}", nativeCallback)

    // share.click_entry
    class JsShareClickEntry : JsRequest("share", "click_entry")

    // hanzi.<action>: the stroke-writing page (asset hanzi.html) plays, clears or switches its character
    class JsHanzi(action: String, args: String?, nativeCallback: NativeCallback) :
        JsRequest("hanzi", action, args, nativeCallback)

    // share.click_platform: the platform the user chose
    class JxnJsShareResultRequest(platform: Int, platformName: String) : JsRequest(
        "share", "click_platform",
        org.json.JSONObject(mapOf("platform_type" to platform, "platform_name" to platformName)).toString()
    )

    // vip.select_type: the membership benefits page shows the benefits of this VIP type
    class SelectVipTag(vipTag: String) : JsRequest(
        "vip", "select_type", org.json.JSONObject(mapOf("type" to vipTag)).toString()
    )

}
