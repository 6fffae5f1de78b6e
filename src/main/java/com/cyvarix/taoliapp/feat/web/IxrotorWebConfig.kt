/*
 * Keeps one flag under "ixrotor_web_has_created" in SPUtils' default preferences, so it survives
 * restarts; it starts false.
 */
package com.cyvarix.taoliapp.feat.web

import com.blankj.utilcode.util.SPUtils

object IxrotorWebConfig {

    var hasCreated: Boolean
        get() {
            return SPUtils.getInstance().getBoolean("ixrotor_web_has_created", false)
        }
        set(value) {
            SPUtils.getInstance().put("ixrotor_web_has_created", value)
        }

}
