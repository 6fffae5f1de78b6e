/*
 * Chooses which social contact entry to show and opens a contact link. getTeacher picks an entry
 * from a list by a preferred platform name, and that preference depends on the Vietnamese locale
 * check and on whether a package is installed. openSocialMediaUrl falls back to a fixed,
 * locale-dependent URL when it gets none.
 */
package com.teldara.common.business.util

import com.cyvarix.taoliapp.feat.router.Router
import app.device.I18nExporter
import com.blankj.utilcode.util.AppUtils
import com.cyvarix.taoliapp.feat.domain.entity.ThirdPartEntryEntity
import com.cyvarix.taoliapp.fx.common.util.ThirdPartUtils

object ThirdPartySocialMediaUtil {

    private const val TEACHER_URL_WHATSAPP = "https://wa.me/8610000000000"
    private const val TEACHER_URL_ZALO = "https://zalo.me/8610000000000"

    private fun getTeacherDefaultUrl(): String {
        return if(I18nExporter.isVietnamese()){
            TEACHER_URL_ZALO
        }else{
            TEACHER_URL_WHATSAPP
        }
    }

    /**
     * 获取TA
     */
    fun getTeacher(entityList: List<ThirdPartEntryEntity>?): ThirdPartEntryEntity? {
        if(entityList.isNullOrEmpty()){
            return null
        }
        val firstEntity= entityList.first()
        // A single entry is returned without consulting platform names.
        if(entityList.size==1) {
            return firstEntity
        }
        val defaultSocialName= Router.getPlatformName(5)
        if(I18nExporter.isVietnamese()){
            //兼容越南语
           val defaultVnSocialName= let {
                if(AppUtils.isAppInstalled("com.zing.zalo")) {
                    Router.getPlatformName(13)
                } else {
                    defaultSocialName
                }
            }
            // Matching ignores case, and with no match the first entry is returned, so a non-empty
            // list never yields null.
            return entityList.find { it.socialName.equals(defaultVnSocialName,ignoreCase = true) }?: firstEntity
        }else{
            return entityList.find { it.socialName.equals(defaultSocialName,ignoreCase = true) }?: firstEntity
        }
    }

    /**
     * 打开TA
     */
    fun openSocialMediaUrl(socialMediaUrl: String?) {
        // Blank strings are treated like null, so an empty or whitespace-only URL also opens the
        // locale default.
        val url = if(socialMediaUrl.isNullOrBlank()) getTeacherDefaultUrl() else socialMediaUrl
        ThirdPartUtils.openUrlReportingErrors(url)
    }
}
