/*
 * Records user actions on the coin points pages as analytics events. Events with English keys go
 * to StatManager.trackEventBasic, some with a property map, while events named in Chinese are
 * strings passed to the logDebug extension, with a map when an id is given. Each method is a
 * standalone call with no shared state.
 */
package com.cyvarix.taoliapp.user.coin

import androidx.collection.arrayMapOf
import app.stat.StatManager
import app.stat.logDebug

object CoinAnalytics {

    // 浏览【桃李币积分页】
    fun viewIntegralPage() {
        // 无参数
        "view_桃李币积分页".logDebug()
    }

    // 点击【我的桃李币积分】页的 【规则】 按钮
    fun clickRule() {
        // 无参数
        StatManager.trackEventBasic("click_my_integral_page_rule")
    }

    // 点击【我的桃李币积分】页的 【积分明细】按钮
    fun clickDetail() {
        // 无参数
        StatManager.trackEventBasic("click_my_integral_page_detail")
    }

    // 点击【我的桃李币积分】页的 【返回】 按钮
    fun clickReturn() {
        StatManager.trackEventBasic("click_my_integral_page_return")
    }

    // 浏览【我的桃李币积分】页
    fun viewMyIntegralPage() {
        // 无参数
        StatManager.trackEventBasic("view_my_integral_page")
    }


    // 点击【桃李币积分页】获取栏的 【做任务】
    fun clickDoTask(id: String) {
        "click_桃李币积分页_获取_做任务".logDebug(
            mapOf(
                "quest_id" to id
            )
        )
    }



    // 点击【我的桃李币积分】页的 【做任务】 按钮
    fun clickTask(id: String) {
        "click_桃李币积分页_做任务".logDebug(mapOf("event_name" to id))
    }

    // 点击【我的桃李币积分】页的 【做任务】，上报任务名
    fun doTask(name: String) {
        // Unlike the logDebug calls, the task name is sent in an arrayMapOf map under the key
        // task.
        StatManager.trackEventBasic(
            "click_my_integral_page_do_task", arrayMapOf(
                "task" to name
            )
        )
    }

    // 点击【桃李币积分页】兑换栏的 【兑换课程】
    fun clickExchangeCourse(id: String) {
        "click_桃李币积分页_兑换_兑换课程".logDebug(mapOf("event_id" to id))
    }
}
