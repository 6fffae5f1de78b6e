/*
 * User actions fed to the VIP intro view model: a tab change, a close click, and the initial page
 * route.
 */
package com.cyvarix.taoliapp.user.vip.intro

sealed class VipIntroEvent {
    class TypeChanged(val type : Int) : VipIntroEvent()

    /**
     * 关闭
     */
    object CloseClicked : VipIntroEvent()

    class InitPageSet(val initPage: String) : VipIntroEvent()
}
