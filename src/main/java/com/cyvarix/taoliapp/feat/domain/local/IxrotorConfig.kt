/*
 * Keeps the app's settings in one singleton: logging switches, a device identifier,
 * privacy-consent flags and a set of server-supplied URLs and values, each read and written
 * through PreferenceDelegate under its own key in the FILE_NAME store. The device identifier is
 * worked out on first read. It tries the Android ID first, then the OAID, then a random app UUID,
 * and a one-character prefix records which source won. The Android ID is only consulted after
 * privacy consent. setConfigEntity merges a ConfigEntity into the stored values and
 * getConfigEntity builds one back from them, while the locale-dependent getters choose between
 * stored Chinese and English URLs on every read.
 */
package com.cyvarix.taoliapp.feat.domain.local

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.DeviceUtils
import com.cyvarix.taoliapp.feat.domain.entity.ConfigEntity
import com.cyvarix.taoliapp.feat.exporter.I18nProvider
import app.common.PreferenceDelegate
import com.cyvarix.taoliapp.fx.common.util.withTrailingSlash
import java.util.UUID

/**
 * Every property delegates to PreferenceDelegate, so nothing here is held as a plain in-memory
 * field, and deviceId and appUuid write back to storage as a side effect of being read.
 */
object IxrotorConfig {

    //MMKV存储文件名
    private const val FILE_NAME = "ixrotor_app"

    var buildType: String by PreferenceDelegate("build_type", "", FILE_NAME)

    //是否可执行io的打印操作，默认为false
    var loggable: Boolean by PreferenceDelegate("loggable", false, FILE_NAME)

    //是否可执行mvi状态打印操作，默认为true
    var mviLoggable: Boolean by PreferenceDelegate("mvi_loggable", true, FILE_NAME)

    //是否可执行mvi堆栈打印操作，默认为true
    var mviStackLoggable: Boolean by PreferenceDelegate("mvi_track_loggable", true, FILE_NAME)

    //安卓Id的前缀
    private const val DEVICE_ID_PREFIX_ANDROID_ID = "1"

    //oaid的前缀
    private const val DEVICE_ID_PREFIX_OAID = "2"

    //生成的App uuid的前缀
    private const val DEVICE_ID_PREFIX_APP_UUID = "9"

    /**
     * Cached result of deviceId, where an empty value means it has not been computed yet. Its
     * first character is one of the three prefixes above, and deviceId inspects it to decide
     * whether to retry.
     */
    private var _deviceId: String by PreferenceDelegate("device_id", "", FILE_NAME)

    //设备唯一标示
    @JvmStatic
    val deviceId: String
        get() {
            // Worked example of a first read: with consent given and an Android ID available, the
            // result is "1" followed by 32 hex digits (the 36-character UUID string minus its four
            // dashes), so 33 characters in total.
            if (_deviceId.isBlank()) {
                //第一次获取DeviceId，优先获取androidId,若为空则获取OAID，都为空则使用App uuid
                val androidId = getIxrotorAndroidId()
                // ifBlank runs the fallback only when getIxrotorAndroidId returns empty, which
                // includes every read before privacy consent. Reaching appUuid here also generates
                // and stores a random UUID if none exists yet.
                _deviceId = androidId.ifBlank {
                    val oaid = getIxrotorOaid()
                    if (oaid.isNotBlank()) oaid else appUuid
                }
            } else {
                //已经获取过Device，如果前缀是“9”，说明即使android_id，或者OAID再被获取时，就需要重新在获取一次并且替换原有值、
                if (_deviceId.startsWith(DEVICE_ID_PREFIX_APP_UUID)) {
                    // A stored value with prefix 9 is a placeholder. Each read retries the Android
                    // ID and then the OAID, and replaces the placeholder once either is non-blank.
                    // So the id can change once, for example from "9…" to "1…" after consent.
                    // Values with prefix 1 or 2 are never recomputed.
                    val ixrotorAndroidId = getIxrotorAndroidId()
                    val androidId = if (ixrotorAndroidId.isBlank()) {
                        getIxrotorOaid()
                    } else ixrotorAndroidId
                    // If both sources are still blank, the prefix-9 value stays and is retried on
                    // the next read.
                    if (androidId.isNotBlank()) {
                        _deviceId = androidId
                    }
                }
            }
            // The result is never blank, because the fallback chain ends in appUuid, which
            // generates a value whenever its stored one is empty.
            return _deviceId
        }

    //Oaid
    var oaid: String by PreferenceDelegate("oaid", "", FILE_NAME)


    //获取淘离计算的android_id 并添加DEVICE_ID_PREFIX_ANDROID_ID
    fun getIxrotorAndroidId(): String {
        // Returns empty without calling DeviceUtils until either consent flag is set, so deviceId
        // cannot use the Android ID before consent. The raw ID becomes a name-based UUID from its
        // UTF-8 bytes, so the same Android ID always gives the same result. The dashes are removed
        // after the prefix is attached.
        return if (isAgreePrivacyProtocol) {
            val androidId = DeviceUtils.getAndroidID()
            if (androidId.isNullOrBlank().not()) {
                "$DEVICE_ID_PREFIX_ANDROID_ID${
                    UUID.nameUUIDFromBytes(
                        androidId.toByteArray(Charsets.UTF_8)
                    )
                }".replace("-", "")
            } else ""
        } else ""
    }

    //获取淘离计算 并添加DEVICE_ID_PREFIX_OAID
    private fun getIxrotorOaid(): String {
        // Unlike getIxrotorAndroidId, this does not check consent; it depends only on oaid being
        // non-blank, and this object never assigns oaid itself. The hashing and dash removal match
        // the Android ID path, but with prefix 2.
        return if (oaid.isBlank()) "" else "$DEVICE_ID_PREFIX_OAID${
            UUID.nameUUIDFromBytes(
                oaid.toByteArray(Charsets.UTF_8)
            )
        }".replace("-", "")
    }

    //随机生成uuid 并添加DEVICE_ID_PREFIX_APP_UUID
    private fun generaIxrotorAppUuid(): String {
        // randomUUID gives a new value on every call, so the result has to be kept; appUuid stores
        // it on first use.
        return "$DEVICE_ID_PREFIX_APP_UUID${UUID.randomUUID()}".replace("-", "")
    }

    //根据APP随机生成的UUID
    private var _appUuid: String by PreferenceDelegate("app_uuid", "", FILE_NAME)

    /**
     * Generated once and then returned unchanged on every read. It stays stored even after
     * deviceId switches to an Android ID or OAID.
     */
    @JvmStatic
    val appUuid: String
        get() {
            if (_appUuid.isBlank()) {
                _appUuid = generaIxrotorAppUuid()
            }
            return _appUuid
        }

    /**
     * Consent is kept in two separate keys, one native and one Flutter, and either flag alone
     * makes isAgreePrivacyProtocol true.
     */
    @JvmStatic
    var isAgreePrivacyProtocolInNative: Boolean by PreferenceDelegate(
        "is_agree_privacy_protocol_in_native", false, FILE_NAME
    )

    @JvmStatic
    var isAgreePrivacyProtocolInFlutter: Boolean by PreferenceDelegate(
        "is_agree_privacy_protocol_in_flutter", false, FILE_NAME
    )

    /**
     * Writes only the native flag. Passing false therefore does not withdraw consent while
     * isAgreePrivacyProtocolInFlutter is still true, because the two flags are ORed.
     */
    @JvmStatic
    fun setAgreePrivacyProtocol(value: Boolean) {
        isAgreePrivacyProtocolInNative = value
    }

    //隐私策略是否签署通过，是否同意
    @JvmStatic
    val isAgreePrivacyProtocol: Boolean
        get() {
            return isAgreePrivacyProtocolInNative || isAgreePrivacyProtocolInFlutter
        }

    //服务器地址
    @JvmStatic
    var domain: String by PreferenceDelegate(
        "domain", "https://cdn.example/", FILE_NAME
    )

    //app下载地址
    @JvmStatic
    var appDownloadUrl: String by PreferenceDelegate(
        "app_download_url", "https://m.app.example/download/", FILE_NAME
    )

    //官方网站地址
    @JvmStatic
    var officialWebsite: String by PreferenceDelegate(
        "official_website", "https://m.app.example/", FILE_NAME
    )

    //隐私政策
    @JvmStatic
    var privacyPolicyUrl: String by PreferenceDelegate(
        "privacy_policy_url", "https://app.example/policies/privacy/", FILE_NAME
    )

    //用户协议
    @JvmStatic
    var userAgreementUrl: String by PreferenceDelegate(
        "user_agreement_url", "https://app.example/policies/service/", FILE_NAME
    )

    //等级图
    @JvmStatic
    var gradeChartUrl: String by PreferenceDelegate(
        "grade_chart_url", "https://share.app.example/app-chart/current-grade/", FILE_NAME
    )

    //分享视频路由 v1
    @JvmStatic
    var videoShareUrlV1: String by PreferenceDelegate(
        "video_share_url_v1", "https://share.app.example/video/share/", FILE_NAME
    )

    //分享视频路由 v2
    @JvmStatic
    var videoShareUrlV2: String by PreferenceDelegate(
        "video_share_url", "https://share.app.example/video/share-v2/?videoId=", FILE_NAME
    )

    @JvmStatic
    var courseDetailUrl: String by PreferenceDelegate(
        "course_detail_url", "https://share.app.example/course/micro-intro?id=", FILE_NAME
    )

    /**
     * Stored as a String, not a number. It defaults to empty, and setConfigEntity overwrites it
     * only with a non-blank value.
     */
    @JvmStatic
    var hearStudyCount: String by PreferenceDelegate(
        "hear_study_count", "", FILE_NAME
    )

    //客服中文地址
    @JvmStatic
    var customerServiceZhUrl: String by PreferenceDelegate(
        "customer_service_zh_url",
        "https://cdn.example/public/2023-01-17/8cabf28e504d41f4970f3124dfc74265.png",
        FILE_NAME
    )

    //客服英文地址
    @JvmStatic
    var customerServiceEnUrl: String by PreferenceDelegate(
        "customer_service_en_url",
        "https://cdn.example/public/2023-01-17/0c0039df1ead450b8d91312581a3c809.png",
        FILE_NAME
    )

    @JvmStatic
    val customerServiceUrl: String
        get() {
            // Decided on each read from I18nProvider.isLocalized, obtained through ARouter's
            // service navigation, so a language change takes effect without saving anything again.
            // true selects the Chinese URL.
            return if (ARouter.getInstance()
                    .navigation(I18nProvider::class.java)
                    .isLocalized()
            ) customerServiceZhUrl else customerServiceEnUrl
        }

    /**
     * Both oral customer-service defaults are empty, so oralCustomerServiceUrl returns an empty
     * string until setConfigEntity has stored a non-blank value for the active language.
     */
    @JvmStatic
    var oralCustomerServiceZhUrl: String by PreferenceDelegate(
        "ai_customer_service_zh_url", "", FILE_NAME
    )

    @JvmStatic
    var oralCustomerServiceEnUrl: String by PreferenceDelegate(
        "ai_customer_service_en_url", "", FILE_NAME
    )

    @JvmStatic
    val oralCustomerServiceUrl: String
        get() {
            return if (ARouter.getInstance()
                    .navigation(I18nProvider::class.java)
                    .isLocalized()
            ) oralCustomerServiceZhUrl else oralCustomerServiceEnUrl
        }

    @JvmStatic
    var growthRecordUrl: String by PreferenceDelegate(
        "growth_record_url", "https://share.app.example/user-system/growth-detail/?platform=1&language=", FILE_NAME
    )

    @JvmStatic
    var levelRuleUrl: String by PreferenceDelegate(
        "level_rule_url", "https://share.app.example/user-system/level-introduction/?platform=1&language=", FILE_NAME
    )

    //淘币
    @JvmStatic
    var coinRecordUrl: String by PreferenceDelegate(
        "coin_record_url", "https://share.app.example/user-system/integral-detail/?platform=1&language=", FILE_NAME
    )

    @JvmStatic
    var coinDescriptionUrl: String by PreferenceDelegate(
        "coin_description_url", "https://share.app.example/user-system/integral-introduction/?platform=1&language=", FILE_NAME
    )

    //能力报告
    @JvmStatic
    var stationStudyReportUrl: String by PreferenceDelegate(
        "station_study_report_url", "https://share.app.example/roadmap/report/?reportId=", FILE_NAME
    )

    /**
     * The default of 50 applies only while the key has never been written. setConfigEntity writes
     * this key on every call, storing 0 when the entity carries null.
     */
    @JvmStatic
    var evaluationGainCoin: Int by PreferenceDelegate("evaluation_gain_coin", 50, FILE_NAME)

    //口语自动评价外链
    @JvmStatic
    var oralCourseUrl: String by PreferenceDelegate(
        "oral_course_url", "https://ai.course.example/index.html", FILE_NAME
    )

    //口语课程分享外链
    @JvmStatic
    var oralCourseShareUrl: String by PreferenceDelegate(
        "oral_course_share_url", "https://share.app.example/course/ai/", FILE_NAME
    )

    //口语课程报告分享外链
    @JvmStatic
    var oralCourseReportShareUrl: String by PreferenceDelegate(
        "oral_course_report_share_url", "https://share.app.example/course/ai/report/", FILE_NAME
    )

    //口语课程反馈链接
    @JvmStatic
    var oralCourseFeedbackUrl: String by PreferenceDelegate(
        "oral_course_feedback_url", "https://share.app.example/feedback/", FILE_NAME
    )

    //口语课程订阅协议
    @JvmStatic
    var oralSubscriptionTermsUrl: String by PreferenceDelegate(
        "oral_subscription_terms_url", "https://app.example/policies/subscription/pop-oral/", FILE_NAME
    )

    //口语课程市场
    @JvmStatic
    var oralCourseMarketUrl: String by PreferenceDelegate(
        "oral_course_market_url", "https://app.example/policies/subscription/pop-oral/", FILE_NAME
    )

    //是否可以使用原生口语练习课程
    @JvmStatic
    var nativePracticeEnable: Boolean by PreferenceDelegate(
        "native_practice_enable", true, FILE_NAME
    )

    //会员协议
    @JvmStatic
    var memberSubscriptionTermsUrl: String by PreferenceDelegate(
        "member_subscription_terms_url", "https://app.example/policies/subscription/", FILE_NAME
    )

    /**
     * Server config merge. A null or blank string keeps the previously stored or default value.
     * The first eight URLs are passed through withTrailingSlash; the rest are stored exactly as
     * received.
     */
    @JvmStatic
    fun setConfigEntity(configEntity: ConfigEntity) {
        // Inside apply, bare names such as domain resolve to the entity's own properties. Each
        // assignment therefore has to qualify this@IxrotorConfig to reach the stored property;
        // without the qualifier it would target the entity instead.
        configEntity.apply {
            domain?.takeIf { !it.isNullOrBlank() }?.let {
                this@IxrotorConfig.domain = it.withTrailingSlash()
            }
            appDownloadUrl?.takeIf { !it.isNullOrBlank() }?.let {
                this@IxrotorConfig.appDownloadUrl = it.withTrailingSlash()
            }
            officialWebsite?.takeIf { !it.isNullOrBlank() }?.let {
                this@IxrotorConfig.officialWebsite = it.withTrailingSlash()
            }
            // The names differ here: the entity's privacyProtocolUrl and userProtocolUrl are
            // stored as privacyPolicyUrl and userAgreementUrl, and getConfigEntity maps them back
            // the same way.
            privacyProtocolUrl?.takeIf { !it.isNullOrBlank() }?.let {
                this@IxrotorConfig.privacyPolicyUrl = it.withTrailingSlash()
            }
            userProtocolUrl?.takeIf { !it.isNullOrBlank() }?.let {
                this@IxrotorConfig.userAgreementUrl = it.withTrailingSlash()
            }
            gradeChartUrl?.takeIf { !it.isNullOrBlank() }?.let {
                this@IxrotorConfig.gradeChartUrl = it.withTrailingSlash()
            }
            videoShareUrlV1?.takeIf { !it.isNullOrBlank() }?.let {
                this@IxrotorConfig.videoShareUrlV1 = it.withTrailingSlash()
            }
            videoShareUrlV2?.takeIf { !it.isNullOrBlank() }?.let {
                this@IxrotorConfig.videoShareUrlV2 = it.withTrailingSlash()
            }
            // From here on, the values are stored without withTrailingSlash. Several of them end with a
            // query parameter such as "id=" or "language=", where adding a separator would break
            // the appended value.
            courseDetailUrl?.takeIf { !it.isNullOrBlank() }?.let {
                this@IxrotorConfig.courseDetailUrl = it
            }
            customerServiceZhUrl?.takeIf { !it.isNullOrBlank() }?.let {
                this@IxrotorConfig.customerServiceZhUrl = it
            }
            customerServiceEnUrl?.takeIf { !it.isNullOrBlank() }?.let {
                this@IxrotorConfig.customerServiceEnUrl = it
            }
            oralCustomerServiceZhUrl?.takeIf { !it.isNullOrBlank() }?.let {
                this@IxrotorConfig.oralCustomerServiceZhUrl = it
            }
            oralCustomerServiceEnUrl?.takeIf { !it.isNullOrBlank() }?.let {
                this@IxrotorConfig.oralCustomerServiceEnUrl = it
            }
            growthRecordUrl?.takeIf { !it.isNullOrBlank() }?.let {
                this@IxrotorConfig.growthRecordUrl = it
            }
            levelRuleUrl?.takeIf { !it.isNullOrBlank() }?.let {
                this@IxrotorConfig.levelRuleUrl = it
            }
            coinRecordUrl?.takeIf { !it.isNullOrBlank() }?.let {
                this@IxrotorConfig.coinRecordUrl = it
            }
            coinDescriptionUrl?.takeIf { !it.isNullOrBlank() }?.let {
                this@IxrotorConfig.coinDescriptionUrl = it
            }
            stationStudyReportUrl?.takeIf { !it.isNullOrBlank() }?.let {
                this@IxrotorConfig.stationStudyReportUrl = it
            }
            hearStudyCount?.takeIf { !it.isNullOrBlank() }?.let {
                this@IxrotorConfig.hearStudyCount = it
            }
            // Unlike the string fields, this is not guarded. A null count stores 0 and replaces
            // whatever was stored before, including the default 50.
            this@IxrotorConfig.evaluationGainCoin = evaluationGainCoin ?: 0
            oralCourseUrl?.takeIf { !it.isNullOrBlank() }?.let {
                this@IxrotorConfig.oralCourseUrl = it
            }
            oralCourseShareUrl?.takeIf { !it.isNullOrBlank() }?.let {
                this@IxrotorConfig.oralCourseShareUrl = it
            }
            oralCourseReportShareUrl?.takeIf { !it.isNullOrBlank() }?.let {
                this@IxrotorConfig.oralCourseReportShareUrl = it
            }
            oralCourseFeedbackUrl?.takeIf { !it.isNullOrBlank() }?.let {
                this@IxrotorConfig.oralCourseFeedbackUrl = it
            }
            oralSubscriptionTermsUrl?.takeIf { !it.isNullOrBlank() }?.let {
                this@IxrotorConfig.oralSubscriptionTermsUrl = it
            }
            oralCourseMarketUrl?.takeIf { !it.isNullOrBlank() }?.let {
                this@IxrotorConfig.oralCourseMarketUrl = it
            }
            // Also unconditional: a null value resets the flag to true, so a false saved earlier
            // is lost whenever the entity omits it.
            this@IxrotorConfig.nativePracticeEnable = nativePracticeEnable ?: true

            memberSubscriptionTermsUrl?.takeIf { !it.isNullOrBlank() }?.let {
                this@IxrotorConfig.memberSubscriptionTermsUrl = it
            }
        }
    }

    /**
     * Builds an entity from the current stored values, defaults included. The oral customer
     * service URLs are not passed, so the entity keeps its own defaults for them.
     */
    @get:JvmName("configEntityValue")
    @set:JvmName("configEntityValue")
    var configEntity: ConfigEntity
        get() = getConfigEntity()
        set(value) = setConfigEntity(value)

    /**
     * evaluationGainCoin and nativePracticeEnable are passed here as non-null values. Feeding this
     * result back to setConfigEntity therefore keeps them as they are instead of resetting them to
     * 0 or true.
     */
    fun getConfigEntity(): ConfigEntity {
        // Passing this result back to setConfigEntity would also run the first eight URLs through
        // withTrailingSlash again.
        return ConfigEntity(
            domain = this@IxrotorConfig.domain,
            appDownloadUrl = this@IxrotorConfig.appDownloadUrl,
            officialWebsite = this@IxrotorConfig.officialWebsite,
            privacyProtocolUrl = this@IxrotorConfig.privacyPolicyUrl,
            userProtocolUrl = this@IxrotorConfig.userAgreementUrl,
            gradeChartUrl = this@IxrotorConfig.gradeChartUrl,
            videoShareUrlV1 = this@IxrotorConfig.videoShareUrlV1,
            videoShareUrlV2 = this@IxrotorConfig.videoShareUrlV2,
            courseDetailUrl = this@IxrotorConfig.courseDetailUrl,
            hearStudyCount = this@IxrotorConfig.hearStudyCount,
            customerServiceEnUrl = this@IxrotorConfig.customerServiceEnUrl,
            customerServiceZhUrl = this@IxrotorConfig.customerServiceZhUrl,
            growthRecordUrl = this@IxrotorConfig.growthRecordUrl,
            levelRuleUrl = this@IxrotorConfig.levelRuleUrl,
            coinRecordUrl = this@IxrotorConfig.coinRecordUrl,
            coinDescriptionUrl = this@IxrotorConfig.coinDescriptionUrl,
            stationStudyReportUrl = this@IxrotorConfig.stationStudyReportUrl,
            evaluationGainCoin = this@IxrotorConfig.evaluationGainCoin,
            oralCourseUrl = this@IxrotorConfig.oralCourseUrl,
            oralCourseShareUrl = this@IxrotorConfig.oralCourseShareUrl,
            oralCourseReportShareUrl = this@IxrotorConfig.oralCourseReportShareUrl,
            oralCourseFeedbackUrl = this@IxrotorConfig.oralCourseFeedbackUrl,
            oralSubscriptionTermsUrl = this@IxrotorConfig.oralSubscriptionTermsUrl,
            oralCourseMarketUrl = this@IxrotorConfig.oralCourseMarketUrl,
            nativePracticeEnable = this@IxrotorConfig.nativePracticeEnable
        )
    }
}
