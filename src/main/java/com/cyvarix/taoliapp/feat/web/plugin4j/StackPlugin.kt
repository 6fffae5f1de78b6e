package com.cyvarix.taoliapp.feat.web.plugin4j

import com.cyvarix.taoliapp.feat.web.IxrotorWebActivity
import com.cyvarix.taoliapp.feat.web.IxrotorWebFragment
import com.cyvarix.taoliapp.feat.web.IxrotorWebStackListener
import com.cyvarix.taoliapp.fx.jxn.robot.JsCallback

import app.robot.NativePlugin

import org.greenrobot.eventbus.EventBus

import org.json.JSONObject

import plugin.event.StackPluginCloseEvent

class StackPlugin : NativePlugin() {

    companion object {
        const val NAME = "stack"
        const val STATUS = "status"
    }

    override fun execute(action: String, json: JSONObject?, callback: JsCallback) {
        when (action) {
            "close" -> dispatch(callback, "stack close success", "stack close fail", { activity ->
                val status = json?.optInt(STATUS) ?: 0
                EventBus.getDefault().post(StackPluginCloseEvent(status))
                activity.finish()
            })

            "backable" -> {
                val enable = json?.optBoolean("enable") ?: false
                dispatch(callback, { activity ->
                    val fragment = activity?.supportFragmentManager?.findFragmentByTag("/web/view")
                    val act = if (fragment is IxrotorWebFragment) fragment else null
                    if (act != null) {
                        act.setBackEnable(enable)
                    } else {
                        callback.callFail("setup stack back enable to $enable fail")
                    }
                },
                    { activity ->
                        when (activity) {
                            is IxrotorWebStackListener -> {
                                activity.onBackEnableAction(enable)
                            }
                            is IxrotorWebActivity -> {
                                activity.setBackEnable(enable)
                            }
                        }
                        callback.callSuccess("setup stack back enable to $enable success")
                    })
            }

            "closeable" -> {
                val enable = json?.optBoolean("enable") ?: true
                dispatch(callback, { activity ->
                    val fragment = activity?.supportFragmentManager?.findFragmentByTag("/web/view")
                    val act = if (fragment is IxrotorWebFragment) fragment else null
                    if (act != null) {
                        act.setCloseEnable(enable)
                    } else {
                        callback.callFail("setup stack close enable to $enable fail")
                    }
                },
                    { activity ->
                        when (activity) {
                            is IxrotorWebStackListener -> {
                                activity.onCloseEnableAction(enable)
                            }
                            is IxrotorWebActivity -> {
                                activity.setCloseEnable(enable)
                            }
                        }
                        callback.callSuccess("setup stack close enable to $enable success")
                    })
            }
        }
    }
}
