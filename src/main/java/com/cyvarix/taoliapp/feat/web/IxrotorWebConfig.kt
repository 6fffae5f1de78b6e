package com.cyvarix.taoliapp.feat.web

import com.blankj.utilcode.util.q_2

object IxrotorWebConfig {

    var hasCreated: Boolean
        get() {
            return q_2.e().c("ixrotor_web_has_created", false)
        }
        set(value) {
            q_2.e().h("ixrotor_web_has_created", value)
        }

}
