/*
 * Sends analytics events for the personal info page, mostly through StatManager. Most methods send
 * one named event, and some add a one-entry map of the user's input. The page-stay pair shares
 * pageTimer: trackPageView starts it, and trackLeaveStay stops it and attaches the map that
 * stopping returns.
 */
package com.cyvarix.taoliapp.user.info

import androidx.collection.arrayMapOf
import app.stat.StatManager
import app.stat.StopWatch
import app.stat.logAll

object PersonalInfoTracker {

    /**
     * This is a shared, mutable timer exposed as a plain Java field, and trackLeaveStay expects
     * trackPageView to have started it.
     */
    @JvmField
    var pageTimer = StopWatch()

    fun trackPageView() {
        //进入个人信息页
        StatManager.trackEventBasic("view_personal_info_page")
        pageTimer.start()
    }

    fun trackLeaveStay() {
        StatManager.trackEventBasic("leave_personal_info_page_stay",pageTimer.stopAsMap())
    }

    fun trackReturnClick() {
        StatManager.trackEventBasic("click_personal_info_page_return")
    }

    fun trackChangePictureClick() {
        StatManager.trackEventBasic("click_personal_info_page_change_picture")
    }

    fun trackEditUsernameClick() {
        StatManager.trackEventBasic("click_personal_info_page_edit_username")
    }

    /**
     * The nickname is sent unchanged as the username value.
     */
    fun trackUsernameSubmit(nickname: String) {
        StatManager.trackEventBasic("click_personal_info_page_username_layer_submit",
            arrayMapOf("username" to nickname))
    }

    fun trackChooseCountryClick() {
        StatManager.trackEventBasic("click_personal_info_page_choose_country")
    }

    fun trackCountryChosen(locale: String) {
        StatManager.trackEventBasic("click_personal_info_page_country_layer_choose",
            arrayMapOf("country" to locale))
    }

    fun trackChooseSexClick() {
        StatManager.trackEventBasic("click_personal_info_page_choose_sex")
    }

    fun trackSexChosen(sex: Int) {
        // Codes 1, 2 and 3 map to fixed labels. Any other value, such as the 0 that UserInfoState
        // uses when there is no user, is sent with the fallback label.
        val sexName = when (sex) {
            1 -> "男"
            2 -> "女"
            3 -> "其他"
            else -> "未选择"
        }

        StatManager.trackEventBasic("click_personal_info_page_sex_layer_choose",
            arrayMapOf("sex" to sexName))
    }

    fun trackSexCancelClick() {
        StatManager.trackEventBasic("click_personal_info_page_sex_layer_cancal")
    }

    fun trackBindPhoneClick() {
        "click_绑定手机号".logAll()
    }

    fun trackSetAgeClick() {
        StatManager.trackEventBasic("click_personal_info_page_set_age")
    }

    fun trackAgeConfirm(birthday: String) {
        StatManager.trackEventBasic("click_personal_info_page_age_layer_confirm",
            arrayMapOf("date" to birthday))
    }
}
