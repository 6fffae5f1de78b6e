/*
 * Sealed set of events the course pager reacts to: top tab selection and tab updates carrying the
 * tab name, a switch event with one flag, and two payload-free singletons for reload and clear.
 */
package com.cyvarix.taoliapp.course.pager

sealed class CoursePagerEvent {
    /**
     * 顶部tab选中事件
     * @param topTabName 顶部tab名称
     */
    class TopTabSelected(val topTabName: String) : CoursePagerEvent()

    /**
     * 顶部tab更新事件
     * @param topTabName 顶部tab名称
     * @param isUserClick 是否用户点击
     */
    class TopTabUpdated(val topTabName: String, val isUserClick: Boolean) : CoursePagerEvent() {
        /**
         * Written out by hand because a plain class, unlike a data class, gets no generated
         * toString.
         */
        override fun toString(): String {
            return "TopTabUpdated(topTabName='$topTabName', isUserClick=$isUserClick)"
        }
    }

    class SwitchEvent(val localReportAfterRequest: Boolean) : CoursePagerEvent()

    object ReloadEvent : CoursePagerEvent()

    object ClearEvent : CoursePagerEvent()
}
