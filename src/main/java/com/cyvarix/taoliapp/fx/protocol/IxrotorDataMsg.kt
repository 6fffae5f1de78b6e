package com.cyvarix.taoliapp.fx.protocol

/**
 * 数据状态信息
 */
object IxrotorDataMsg {
    /**
     * The fixed text for ACCESS_TOKEN_EXPIRED in IxrotorDataCode.
     */
    const val ACCESS_TOKEN_EXPIRED = "The login status is invalid or expired ！"

}
