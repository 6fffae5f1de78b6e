package app.config

object ResponseCodes {

    /** 成功 */
    const val CODE_SUCCESS = "200"

    const val CODE_LOGIN_EXPIRED = "0230"

    const val CODE_LOGIN_REVOKED = "0232"

    /**
     * 判断 code 是否为 [CODE_LOGIN_EXPIRED] 或 [CODE_LOGIN_REVOKED]。
     */
    fun isReloginCode(code: String?): Boolean =
        code == CODE_LOGIN_EXPIRED || code == CODE_LOGIN_REVOKED
}
