/*
 * A sealed set of home-screen events. The objects carry no data, and the classes carry a tab name,
 * URI string, index or flag. Because the hierarchy is sealed, a when expression over HomeEvent
 * must cover every subtype or have an else branch, so adding a subtype breaks such expressions at
 * compile time. None of these are data classes, so two instances with equal fields are not equal.
 */
package com.cyvarix.taoliapp.home

sealed class HomeEvent {

    /**
     * Tab切换的时候
     */
    class TabChanged(val tabName: String) : HomeEvent()

    /**
     * 漂浮🎈被点击
     */
    class BannerFloatEntryClicked(val tabName: String, val routeUriStr: String) : HomeEvent() {
        /**
         * This override makes logs show the fields. Classes without one print only their class
         * name and hash code.
         */
        override fun toString(): String {
            return "BannerFloatEntryClicked(tabName='$tabName', routeUriStr='$routeUriStr')"
        }
    }

    /**
     * Tab 被点击
     */
    class TabClicked(val tabName: String) : HomeEvent()

    /**
     * 刷新
     */
    object Refresh : HomeEvent()

    /**
     * 重试
     */
    object Retry : HomeEvent()

    /**
     * 忽略
     */
    object Dismiss : HomeEvent()

    /**
     * 重新加载
     */
    object Reload : HomeEvent()

    /**
     * 暂停
     */
    object Pause : HomeEvent()

    /**
     * 恢复
     */
    object Resume : HomeEvent()

    /**
     * 返回
     */
    object Back : HomeEvent()

    /**
     * 设置可见
     */
    class SetVisible(val visible: Boolean) : HomeEvent()

    class NavToContent(val content: String, val mainTabIndex: Int) : HomeEvent() {
        override fun toString(): String {
            return "NavToContent(content='$content', mainTabIndex=$mainTabIndex)"
        }
    }

    /**
     * 关闭
     */
    object Close : HomeEvent()

    /**
     * 切换主Tab
     */
    class SwitchMainTabIndex(val tabIndex: Int) : HomeEvent() {
        override fun toString(): String {
            return "SwitchMainTabIndex(tabIndex=$tabIndex)"
        }
    }

    /**
     * Like SwitchMainTabIndex and ShowTab, this holds only an index, so handlers can tell these
     * events apart by type alone.
     */
    class SelectMainTab(val tabIndex: Int) : HomeEvent()

    class ShowTab(val tabIndex: Int) : HomeEvent()

    class ScrollToIndex(val index: Int) : HomeEvent()

    /**
     * 开始
     */
    object Start : HomeEvent()

    /**
     * 停止
     */
    object Stop : HomeEvent()

    /**
     * 顶部Tab被点击了
     */
    class TopTabSelected(val tabName: String, val topTabName: String) : HomeEvent()

    /**
     * 重置
     */
    object Reset : HomeEvent()


}
