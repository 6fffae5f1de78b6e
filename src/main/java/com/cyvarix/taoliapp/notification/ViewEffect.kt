package com.cyvarix.taoliapp.notification

/**
 * 副作用事件
 * 由 Activity 在 renderViewEffect 中消费，比如打开页面
 */
sealed class ViewEffect {
    /**
     * Holds the route string that the Activity hands to RouterExt.navigate.
     */
    class OpenUrl(val uriStr: String) : ViewEffect()

}
