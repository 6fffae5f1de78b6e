/*
 * Holds shared UI state for the floating third-party entries in one singleton and chooses which
 * configured teacher entry to show. The state fields are nullable mutable vars that are set from
 * outside; hideAll only flips isVisible on those that are set. getDefaultLink and getTeacherIcon
 * both switch on the Vietnamese locale, so resolveLinkUrl and openLink fall back to a link that
 * matches the language.
 */
package thirdpart

import com.blankj.utilcode.util.AppUtils
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.feat.domain.entity.ThirdPartEntryEntity
import com.cyvarix.taoliapp.fx.common.util.ThirdPartUtils
import com.cyvarix.taoliapp.operate.thirdpart.ThirdPartFloatEntryUiState
import app.device.I18nExporter
import app.route.AppRoutes

/**
 * ====================================================================================================
 * 第三方跟进悬浮入口状态托管
 *
 * 说明：
 * - 保存各悬浮入口的 UI 状态，并提供默认老师头像与兜底链接。
 * - 入口配置中的 linkUrl 为空时使用默认链接。
 * ====================================================================================================
 */
object ThirdPartFloatEntryRender {

    /** 日志标签 */
    const val logTag = "ThirdPartFloatEntryRender"

    const val waLink = "https://wa.me/15550100000"

    const val zaloLink = "https://zalo.me/15550100000"

    /**
     * Fourteen state slots, each null until assigned; hideAll visits every one.
     */
    var wpEntryState: ThirdPartFloatEntryUiState? = null
    var zaloEntryState: ThirdPartFloatEntryUiState? = null
    var bannerState: ThirdPartFloatEntryUiState? = null
    var popupState: ThirdPartFloatEntryUiState? = null
    var tipState: ThirdPartFloatEntryUiState? = null
    var hintState: ThirdPartFloatEntryUiState? = null
    var promptState: ThirdPartFloatEntryUiState? = null
    var noticeState: ThirdPartFloatEntryUiState? = null
    var cardState: ThirdPartFloatEntryUiState? = null
    var dialogState: ThirdPartFloatEntryUiState? = null
    var panelState: ThirdPartFloatEntryUiState? = null
    var overlayState: ThirdPartFloatEntryUiState? = null
    var sheetState: ThirdPartFloatEntryUiState? = null
    var toastState: ThirdPartFloatEntryUiState? = null

    /**
     * 隐藏所有悬浮入口的UI。
     */
    fun hideAll() {
        // Safe calls skip unset slots, and the states are kept rather than cleared, so they can be
        // shown again.
        wpEntryState?.isVisible = false
        zaloEntryState?.isVisible = false
        bannerState?.isVisible = false
        popupState?.isVisible = false
        tipState?.isVisible = false
        hintState?.isVisible = false
        promptState?.isVisible = false
        noticeState?.isVisible = false
        cardState?.isVisible = false
        dialogState?.isVisible = false
        panelState?.isVisible = false
        overlayState?.isVisible = false
        sheetState?.isVisible = false
        toastState?.isVisible = false
    }

    /**
     * 从配置列表中挑选用于展示的老师资源。
     *
     * 规则：
     * 1. 若为越南语环境：已安装 Zalo 时匹配 Zalo 渠道，否则匹配默认渠道；
     * 2. 否则匹配默认渠道；
     * 3. 若没有匹配项则回退到列表第一条。
     */
    fun pickTeacherEntry(list: List<ThirdPartEntryEntity>?): ThirdPartEntryEntity? {
        // Null or empty input gives null; a one-item list is returned without checking its
        // channel.
        if (list.isNullOrEmpty()) return null
        val first = list.first()
        if (list.size == 1) return first

        val defaultChannel = AppRoutes.platformName(5)
        if (I18nExporter.isVietnamese()) {
            list.forEach {
                // Under Vietnamese, the target is platformName(13) when the package com.zing.zalo
                // is installed, otherwise the default channel.
                val channel = if (AppUtils.isAppInstalled(
                        "com.zing.zalo"
                    )
                ) {
                    AppRoutes.platformName(
                        13
                    )
                } else {
                    defaultChannel
                }
                // Comparison ignores case and the first match in list order wins, e.g. entries
                // with socialName "Other" then a matching name return the second.
                if (it.socialName.equals(channel, true)) {
                    return it
                }
            }
        } else {
            list.forEach {
                if (it.socialName.equals(defaultChannel, true)) {
                    return it
                }
            }
        }
        // When nothing matches, the first entry is used.
        return first
    }

    fun getDefaultLink(): String {
        return if (I18nExporter.isVietnamese()) {
            zaloLink
        } else {
            waLink
        }
    }

    fun getTeacherIcon(): Int {
        return if (I18nExporter.isVietnamese()) {
            R.drawable.third_part_float_entry_ic_teacher_vi
        } else {
            R.drawable.third_part_float_entry_ic_teacher_normal
        }
    }

    /**
     * Only a null entry or null linkUrl falls back; a blank linkUrl is returned as is.
     */
    fun resolveLinkUrl(state: ThirdPartFloatEntryUiState?): String {
        return state?.entry?.linkUrl ?: getDefaultLink()
    }

    /**
     * 打开链接，链接为空时使用兜底链接。
     */
    fun openLink(url: String?) {
        // Null, empty or whitespace-only URLs are replaced by the locale's default link before
        // opening.
        ThirdPartUtils.openUrl(url?.takeIf { !it.isBlank() } ?: getDefaultLink())
    }
}
