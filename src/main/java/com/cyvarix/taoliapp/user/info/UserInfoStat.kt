/*
 * Sends analytics events for the personal info page through statEvent, with one method for each
 * user action. pageStart and pageEnd share a single StatDuration timer: pageStart starts it and
 * pageEnd reports its endMap. pageEnd therefore needs an earlier pageStart to report a stay.
 */
package com.cyvarix.taoliapp.user.info

import com.cyvarix.taoliapp.fx.stat.StatDuration
import com.cyvarix.taoliapp.fx.stat.StatManager.statEvent

object UserInfoStat {

    /**
     * A single timer lives in this singleton and is shared by every visit to the page.
     */
    private var pageDuration = StatDuration()

    // 进入个人信息页
    fun pageStart() {
        statEvent("view_personal_info_page")
        pageDuration.start()
    }

    // 退出个人信息页
    fun pageEnd() {
        statEvent("leave_personal_info_page_stay", pageDuration.endMap())
    }

    // 点击个人信息页返回
    fun pageBack() {
        statEvent("click_personal_info_page_return")
    }

    // 点击修改头像
    fun avatarClick() {
        statEvent("click_personal_info_page_change_picture")
    }

    // 点击修改用户名
    fun nicknameClick() {
        statEvent("click_personal_info_page_edit_username")
    }

    // 点击修改语言
    fun localeClick() {
        statEvent("click_personal_info_page_choose_country")
    }

    // 点击修改年龄
    fun ageClick() {
        statEvent("click_personal_info_page_set_age")
    }

    // 点击修改性别
    fun genderClick() {
        statEvent("click_personal_info_page_choose_sex")
    }

    // 修改昵称弹窗点击提交
    fun nicknameSubmit(nickname: String) {
        // The nickname is sent as typed, under the key "username".
        statEvent("click_personal_info_page_username_layer_submit", mapOf(
            "username" to nickname
        ))
    }

    // 修改语言弹窗点击修改, 参数: 选中的语言
    fun localeSubmit(locale: String) {
        statEvent("click_personal_info_page_country_layer_choose", mapOf("country" to locale))
    }

    // 修改年龄弹窗点击提交, 参数: 选中的生日日期
    fun ageSubmit(birthday: String) {
        statEvent("click_personal_info_page_age_layer_confirm", mapOf(
            "date" to birthday
        ))
    }

    // 修改性别弹窗点击提交, 0-未选择; 1-男; 2-女; 3-其他
    fun genderSubmit(gender: Int) {
        // Turns the gender code into a label; for example, 2 gives "女", and 0 or any code not
        // listed gives "未选择".
        val sex = when (gender) {
            1 -> "男"
            2 -> "女"
            3 -> "其他"
            else -> "未选择"
        }
        statEvent("click_personal_info_page_sex_layer_choose", mapOf(
            "sex" to sex
        ))
    }

    // 修改性别弹窗点击取消
    fun genderCancelClick() {
        statEvent("click_personal_info_page_sex_layer_cancal")
    }
}
