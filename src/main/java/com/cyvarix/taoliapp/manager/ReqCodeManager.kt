/*
 * Request codes, grouped as JXN at 0x1000x, area-code pickers at 0x2000x, and install at 100.
 */
package com.cyvarix.taoliapp.manager

object ReqCodeManager {
    const val JXN_LOGIN = 0x10001

    const val JXN_PAY = 0x10002

    const val JXN_VIP_PAY_BY_INTRO = 0x10003

    const val USER_LOGIN_SELECT_AREA_CODE = 0x20001

    const val USER_INFO_SELECT_AREA_CODE = 0x20002

    const val INSTALL_APP = 100
}
