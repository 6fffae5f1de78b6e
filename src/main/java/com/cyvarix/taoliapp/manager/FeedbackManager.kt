/*
 * Builds the customer-service page URL with the current language and a visitor identity. When a
 * user entity is stored, it adds the user's id and names plus a JSON "extra" of id, name, phone
 * and email. Otherwise it adds only the device id.
 */
package com.cyvarix.taoliapp.manager

import com.cyvarix.taoliapp.feat.domain.local.IxrotorConfig
import com.cyvarix.taoliapp.feat.domain.local.UserCenter
import java.net.URLEncoder

object FeedbackManager {

    fun getLiveUrl(): String {
        val userInfo = UserCenter.getUserEntity()
        if (userInfo != null) {
            return StringBuilder()
                .append("https://support.example/tools/customer-service/?kefu_id=KEFU_ID&ent_id=ENT_ID")
                .append("&lang=${I18nManager.getLanguage()}")
                .append("&visitor_id=${encode("${userInfo.userId}")}")
                .append("&username=${encode("${userInfo.username}")}")
                .append("&visitor_name=${encode("${userInfo.name}")}")
                .append("&extra=" + encode("{\"用户ID\":\"${userInfo.userId}\",\"用户名\":\"${userInfo.name}\",\"手机号\":\"${userInfo.phone ?: ""}\",\"邮箱\":\"${userInfo.email ?: ""}\"}"))
                .toString()
        } else {
            // Here the device id is appended without encode().
            return "https://support.example/tools/customer-service/?kefu_id=KEFU_ID&ent_id=ENT_ID" +
                    "&lang=${I18nManager.getLanguage()}" +
                    "&visitor_id=${IxrotorConfig.deviceId}"
        }
    }

    /**
     * URLEncoder uses form encoding, so a space becomes "+" rather than "%20".
     */
    private fun encode(value: String): String = URLEncoder.encode(value, "UTF-8")
}
