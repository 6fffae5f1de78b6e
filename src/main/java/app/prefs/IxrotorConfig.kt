/*
 * Keeps the app's settings in one named key-value store: each var reads and writes its own key
 * through PreferenceDelegate, and falls back to the default given beside it until a value is
 * saved. Remote settings arrive through applyConfig, which overwrites a stored value only when the
 * incoming one is usable, and toConfigEntity builds a ConfigEntity from what is stored. Privacy
 * consent is kept in two places: a plain flag, and a version-to-agreed map packed into one string
 * that loadPrivacyAgreements parses, fills in and writes back. setProtocolAgreed writes both, and
 * isProtocolFullyAgreed is true only when both say yes.
 */
package app.prefs

import com.blankj.utilcode.util.AppUtils
import com.google.gson.reflect.TypeToken
import com.cyvarix.taoliapp.feat.domain.entity.AndroidThirdLoginConfigEntity
import com.cyvarix.taoliapp.feat.domain.entity.BindPhoneConfigEntity
import com.cyvarix.taoliapp.feat.domain.entity.ConfigEntity
import com.cyvarix.taoliapp.feat.domain.entity.StatEventConfigEntity
import com.cyvarix.taoliapp.feat.domain.entity.StatReportConfigEntity
import com.cyvarix.taoliapp.feat.domain.entity.ThirdLoginConfigEntity
import com.cyvarix.taoliapp.feat.exporter.I18nProvider
import com.cyvarix.taoliapp.fx.common.util.withTrailingSlash
import app.device.SerializationExporter
import com.alibaba.android.arouter.launcher.ARouter
import app.common.MmkvWrapper
import app.common.PreferenceDelegate

object IxrotorConfig {
    /**
     * Store name passed to every delegate and to each MmkvWrapper call below, so all keys here
     * share one store; changing it leaves values saved under the old name unread.
     */
    private const val PREFS_NAME = "ixrotor_app"

    // 隐私协议 key
    private const val PRIVACY_AGREED_KEY = "is_agree_privacy_protocol_in_force"
    /**
     * Joins version=flag entries in the stored agreement string, for example
     * "3.5.0=true|4.0.0=false"; a version string containing | or = would be split apart on the
     * next load.
     */
    private const val SEPARATOR = "|"

    // 隐私协议版本重置点
    private val privacyResetVersions = setOf("3.5.0", "3.7.0", "3.7.1", "4.0.0", "4.2.1")

    // 1. 基础与全局开关
    var appStartCount by PreferenceDelegate("app_start_count", 0L, PREFS_NAME)
    var isGoogleInstallRefererFetched by PreferenceDelegate("is_google_install_referer_fetched", false, PREFS_NAME)
    
    // 2. 协议同意状态 (多版本管理)
    var isProtocolAgreedInNative by PreferenceDelegate("is_agree_privacy_protocol_in_native", false, PREFS_NAME)

    /**
     * Version name of the installed package from AppUtils; it is the key under which the running
     * version's consent is stored.
     */
    private fun getAppVersionName(): String = AppUtils.getAppVersionName()

    /**
     * Parses the stored agreement string into a version-to-agreed map, then makes sure the running
     * version (when it is a reset point) and every reset version are present, saving after each
     * entry it adds. A key already present keeps its stored value, so a version is added as false
     * only the first time it is missing. Example: with running version 4.0.0 and stored
     * "3.5.0=true", 4.0.0 is added as false and saved, then 3.7.0, 3.7.1 and 4.2.1 are each added
     * and saved, which leaves one true entry and four false.
     */
    fun loadPrivacyAgreements(): MutableMap<String, Boolean> {
        val currentVersion = getAppVersionName() 
        
        val shouldReset = currentVersion in privacyResetVersions
        // Flag for an entry whose value is missing or not exactly "true" or "false": false when
        // the running version is a reset point, true otherwise.
        val defaultState = !shouldReset

        // The empty default means nothing has been saved yet; a blank string gives an empty map.
        val data = MmkvWrapper.getValue(PRIVACY_AGREED_KEY, "", PREFS_NAME)
        val map: MutableMap<String, Boolean> = if (data.isBlank()) {
            mutableMapOf()
        } else {
            // Each |-separated piece becomes one entry; when a version appears twice, associate
            // keeps the later flag.
            data.split(SEPARATOR).takeIf { it.isNotEmpty() }?.associate { 
                val parts = it.split("=").takeIf { entry -> entry.isNotEmpty() }
                // The text before the first = is the version; a piece with no =, such as "4.0.0"
                // on its own, becomes that version with defaultState.
                val v = parts?.getOrNull(0) ?: currentVersion
                // getOrNull(1) reads the text after the first =; "3.7.0=yes" is not a strict
                // boolean, so that entry takes defaultState.
                v to (parts?.getOrNull(1)?.toBooleanStrictOrNull() ?: defaultState)
            }?.toMutableMap() ?: mutableMapOf()
        }

        // 确保当前版本在 Map 中
        if (!map.containsKey(currentVersion) && shouldReset) {
            // Only a reset-point version is added here; any other running version is never stored,
            // so it does not count in areAllPrivacyAgreed.
            map[currentVersion] = false
            // Saved at once so the next load finds the added entry even if the user never answers.
            savePrivacyAgreements(map)
        }

        // 初始化所有重置点版本
        privacyResetVersions.forEach {
            // Runs for every reset version, whatever the running version is, so on a fresh install
            // all five start as false and areAllPrivacyAgreed stays false until the user agrees.
            if (!map.containsKey(it)) {
                map[it] = false
                savePrivacyAgreements(map)
            }
        }
        // The returned map is a new MutableMap; callers may change it, but changes are kept only
        // after savePrivacyAgreements.
        return map
    }

    private fun savePrivacyAgreements(map: Map<String, Boolean>) {
        // Each entry is written with Map.Entry.toString, which gives key=value for these maps;
        // that is exactly the form the parser in loadPrivacyAgreements reads back.
        MmkvWrapper.setValue(PRIVACY_AGREED_KEY, map.entries.joinToString(SEPARATOR), PREFS_NAME)
    }

    /**
     * Agreeing marks every known version true; refusing changes the map only when the running
     * version is a reset point, and then only that one entry.
     */
    private fun updatePrivacyAgreements(isAgreed: Boolean) {
        if (isAgreed) {
            // Loading first adds any missing reset versions, so those are switched to true here as
            // well.
            val updates = loadPrivacyAgreements().mapValues { true }
            savePrivacyAgreements(updates)
        } else {
            val currentVersion = getAppVersionName()
            // Outside the reset points nothing is stored for a refusal; the false plain flag
            // written by setProtocolAgreed is what keeps isProtocolFullyAgreed false.
            if (currentVersion in privacyResetVersions) {
                val map = loadPrivacyAgreements()
                map[currentVersion] = false
                savePrivacyAgreements(map)
            }
        }
    }

    // 3. 核心接口 (Public API)
    fun areAllPrivacyAgreed(): Boolean = loadPrivacyAgreements().values.all { it }
    
    // Consolidated check
    val isProtocolFullyAgreed: Boolean
        get() = areAllPrivacyAgreed() && isProtocolAgreedInNative

    /**
     * Sets both consent records: the plain flag first, then the per-version map through
     * updatePrivacyAgreements.
     */
    fun setProtocolAgreed(isAgreed: Boolean) {
        isProtocolAgreedInNative = isAgreed
        updatePrivacyAgreements(isAgreed)
    }

    // 4. 网址与域名
    var domain by PreferenceDelegate("domain", "https://cdn.learnapp.example/", PREFS_NAME)
    /**
     * Read only through channel, which prefers AppConfig.domainH5 when that value is not blank.
     */
    private var _domainH5 by PreferenceDelegate("h5_domain", "https://share.learnapp.example/", PREFS_NAME)
    var domainShareH5 by PreferenceDelegate("share_h5_domain", "https://share.learnapp.example/", PREFS_NAME)
    var hskLibraryDomain by PreferenceDelegate("hsk_library_domain", "https://library.learnapp.example", PREFS_NAME) // HSK资料库域名

    var appDownloadUrl by PreferenceDelegate("app_download_url", "https://m.learnapp.example/download/", PREFS_NAME)
    var officialWebsite by PreferenceDelegate("official_website", "https://m.learnapp.example/", PREFS_NAME)
    var privacyProtocolUrl by PreferenceDelegate("privacy_policy_url", "https://learnapp.example/policies/privacy/", PREFS_NAME)
    var userProtocolUrl by PreferenceDelegate("user_agreement_url", "https://learnapp.example/policies/service/", PREFS_NAME)
    var gradeChartUrl by PreferenceDelegate("grade_chart_url", "https://share.learnapp.example/app-chart/current-grade/", PREFS_NAME)
    var videoShareUrlV1 by PreferenceDelegate("video_share_url_v1", "https://share.learnapp.example/video/share/", PREFS_NAME)
    var videoShareUrlV2 by PreferenceDelegate("video_share_url", "https://share.learnapp.example/video/share-v2/?videoId=", PREFS_NAME)
    var courseDetailUrl by PreferenceDelegate("course_detail_url", "https://share.learnapp.example/course/micro-intro?id=", PREFS_NAME)
    var clockInReportUrl by PreferenceDelegate("clock_in_report_url", "https://share.learnapp.example/days-streak/share/?", PREFS_NAME)
    var hearStudyCount by PreferenceDelegate("hear_study_count", "", PREFS_NAME)

    // 5. 客服与外部资源
    var customerWhatsappId by PreferenceDelegate("customer_whatsapp_id", "8613800000000", PREFS_NAME)
    var customerInsEnId by PreferenceDelegate("customer_ins_vi_en", "example_app_en", PREFS_NAME)
    var customerInsViId by PreferenceDelegate("customer_ins_vi_id", "example_app_vi", PREFS_NAME)
    var customerEmail by PreferenceDelegate("customer_email", "support@learnapp.example", PREFS_NAME)

    var customerServiceZhUrl by PreferenceDelegate("customer_service_zh_url", "https://cdn.learnapp.example/public/2023-01-17/8cabf28e504d41f4970f3124dfc74265.png", PREFS_NAME)
    var customerServiceEnUrl by PreferenceDelegate("customer_service_en_url", "https://cdn.learnapp.example/public/2023-01-17/0c0039df1ead450b8d91312581a3c809.png", PREFS_NAME)
    /**
     * Chooses the Zh or En image by the I18nProvider isLocalized flag. The lookup goes through
     * ARouter on every read, so the provider has to be registered before this getter is
     * used.
     */
    val customerServiceUrl get() = if (ARouter.getInstance().navigation(I18nProvider::class.java).isLocalized) customerServiceZhUrl else customerServiceEnUrl

    /**
     * Both default to empty, so aiCustomerServiceUrl is empty until applyConfig stores a non-blank
     * value for the chosen language.
     */
    var oralCustomerServiceZhUrl by PreferenceDelegate("ai_customer_service_zh_url", "", PREFS_NAME)
    var oralCustomerServiceEnUrl by PreferenceDelegate("ai_customer_service_en_url", "", PREFS_NAME)
    /**
     * Same I18nProvider lookup through ARouter on every read as customerServiceUrl.
     */
    val aiCustomerServiceUrl get() = if (ARouter.getInstance().navigation(I18nProvider::class.java).isLocalized) oralCustomerServiceZhUrl else oralCustomerServiceEnUrl

    // 6. 线上动态配置需求 
    var growthRecordUrl by PreferenceDelegate("growth_record_url", "https://share.learnapp.example/user-system/growth-detail/?platform=1&language=", PREFS_NAME)
    var levelRuleUrl by PreferenceDelegate("level_rule_url", "https://share.learnapp.example/user-system/level-introduction/?platform=1&language=", PREFS_NAME)
    var coinRecordUrl by PreferenceDelegate("coin_record_url", "https://share.learnapp.example/user-system/integral-detail/?platform=1&language=", PREFS_NAME)
    var coinDescriptionUrl by PreferenceDelegate("coin_description_url", "https://share.learnapp.example/user-system/integral-introduction/?platform=1&language=", PREFS_NAME)
    var stationStudyReportUrl by PreferenceDelegate("station_study_report_url", "https://share.learnapp.example/roadmap/report/?reportId=", PREFS_NAME)

    var stationStudyReportShareUrl by PreferenceDelegate("station_study_report_share_url", "https://share.learnapp.example/roadmap/report/share/?platform=1&reportId=", PREFS_NAME)
    var learnSignShareUrl by PreferenceDelegate("learn_sign_share_url", "https://share.learnapp.example/days-streak/share/", PREFS_NAME)
    /**
     * Default is 50, but applyConfig stores 0, not 50, when the config has no value.
     */
    var evaluationGainCoin by PreferenceDelegate("evaluation_gain_coin", 50, PREFS_NAME)

    // 8. AI课程 地址
    var oralCourseUrl by PreferenceDelegate("oral_course_url", "https://ai.courseapp.example/index.html", PREFS_NAME) // AI课程地址 
    var oralCourseShareUrl by PreferenceDelegate("oral_course_share_url", "https://share.learnapp.example/course/ai/", PREFS_NAME) // AI分享地址
    var oralCourseReportUrl by PreferenceDelegate("oral_course_report_url", "https://share.learnapp.example/course/ai/study-report/?", PREFS_NAME) // AI报告
    var oralCourseReportShareUrl by PreferenceDelegate("oral_course_report_share_url", "https://share.learnapp.example/course/ai/report/", PREFS_NAME) // AI报告分享地址
    var oralCourseFeedbackUrl by PreferenceDelegate("oral_course_feedback_url", "https://share.learnapp.example/feedback/", PREFS_NAME) // AI反馈地址

    // 9. 购买与订阅条款
    var oralSubscriptionTermsUrl by PreferenceDelegate("oral_subscription_terms_url", "https://learnapp.example/policies/subscription/pop-oral/", PREFS_NAME)  // AI订阅服务条款
    var memberSubscriptionTermsUrl by PreferenceDelegate("member_subscription_terms_url", "https://learnapp.example/policies/subscription/", PREFS_NAME) // 会员订阅服务条款
    var regionPurchaseTermsUrl by PreferenceDelegate("region_purchase_terms_url", "https://learnapp.example/policies/subscription/pop-oral/", PREFS_NAME) // 地区购买条款

    // 10. 数据埋点配置 (Config)
    var statReportInterval by PreferenceDelegate("reportInterval", 0, PREFS_NAME)
    var statReportSize by PreferenceDelegate("reportSize", 0, PREFS_NAME)
    var isStatAutoTrackOn by PreferenceDelegate("stat_is_auto_track_on", false, PREFS_NAME)
    /**
     * Holds the blacklist as JSON text; statEventBlackList parses it again on every read.
     */
    private var _statEventBlackListJsonStr by PreferenceDelegate("stat_event_blank_list_json", "", PREFS_NAME)

    // 拼音课程ID
    var pinyinCourseId by PreferenceDelegate("pinyin_course_id", "1690296802933698562", PREFS_NAME)

    // 路线图 - 课程详情
    var roadmapCourseAboutUrl by PreferenceDelegate("roadmap_course_about_url", "https://share.learnapp.example/homeCourse/index/?platform=1&language=", PREFS_NAME)

    // 11. 第三方登录开关
    var isFacebookLoginEnable by PreferenceDelegate("is_facebook_login_enable", true, PREFS_NAME)
    var isGoogleLoginEnable by PreferenceDelegate("is_google_login_enable", true, PREFS_NAME)
    var isTwitterLoginEnable by PreferenceDelegate("is_twitter_login_enable", true, PREFS_NAME)
    var isWechatLoginEnable by PreferenceDelegate("is_wechat_login_enable", true, PREFS_NAME)
    /**
     * Only Zalo defaults to off; applyConfig uses the same defaults when thirdLogin is absent.
     */
    var isZaloLoginEnable by PreferenceDelegate("is_zalo_login_enable", false, PREFS_NAME)

    var collectInformationMainSwitch by PreferenceDelegate("collect_information_main_switch", 0, PREFS_NAME)

    // 兑换码
    var redemptionCodeEntrySwitch by PreferenceDelegate("redemption_code_switch", false, PREFS_NAME)

    // 登录模式 - v2 (true)/v1 (false)
    var isIxrotorLoginFirst by PreferenceDelegate("is_ixrotor_login_first", false, PREFS_NAME)
    /**
     * Derived on every read; nothing is stored under its own key.
     */
    val isNotIxrotorLoginFirst get() = !isIxrotorLoginFirst

    // 是否开启绑手机
    var isBindPhoneOn by PreferenceDelegate("is_bind_phone_on", false, PREFS_NAME)

    // VIP免费天数
    var vipFreeDays by PreferenceDelegate("vip_free_days", 0, PREFS_NAME)

    /**
     * applyConfig resets this to 0 when the config has no bindPhone block.
     */
    var bindPhoneCoinCount by PreferenceDelegate("bind_phone_coin_count", 0, PREFS_NAME) // 绑手机奖励信息
    /**
     * JSON text written by applyConfig and read back through bindPhoneDescList.
     */
    private var _bindPhoneDescListJsonStr by PreferenceDelegate("bind_phone_desc_list_json", "", PREFS_NAME) // 绑手机说明
    /**
     * Parses on every read; a null parse result becomes an empty list.
     */
    val bindPhoneDescList get() = SerializationExporter.parseJsonType<List<String>>(_bindPhoneDescListJsonStr, object : TypeToken<List<String>>() {}.type).orEmpty()
    /**
     * Private, so only applyConfig writes it and only toConfigEntity reads it.
     */
    private var referralInvitePageUrl by PreferenceDelegate("referral_invite_page_url", "", PREFS_NAME) // 邀请好友页面的地址

    // 12. 配置
    fun applyConfig(configEntity: ConfigEntity) {
        // Two kinds of update follow. String fields overwrite the stored value only when they are
        // non-null and non-blank, so a missing or empty field keeps the last good value. Flags and
        // counters further down fall back to a fixed default when absent, so their stored value
        // always follows the latest config.
        configEntity.domain?.takeUnless { it.isBlank() }?.let {
            // withTrailingSlash is applied here and to each URL down to videoShareUrlV2.
            domain = it.withTrailingSlash()
        }
        configEntity.domainH5?.takeUnless { it.isBlank() }?.let {
            _domainH5 = it.withTrailingSlash()
        }
        configEntity.domainShareH5?.takeUnless { it.isBlank() }?.let {
            domainShareH5 = it.withTrailingSlash()
        }
        configEntity.hskLibraryDomain?.takeUnless { it.isBlank() }?.let {
            hskLibraryDomain = it.withTrailingSlash()
        }

        configEntity.appDownloadUrl?.takeUnless { it.isBlank() }?.let {
            appDownloadUrl = it.withTrailingSlash()
        }
        configEntity.officialWebsite?.takeUnless { it.isBlank() }?.let {
            officialWebsite = it.withTrailingSlash()
        }
        configEntity.privacyProtocolUrl?.takeUnless { it.isBlank() }?.let {
            privacyProtocolUrl = it.withTrailingSlash()
        }
        configEntity.userProtocolUrl?.takeUnless { it.isBlank() }?.let {
            userProtocolUrl = it.withTrailingSlash()
        }
        configEntity.gradeChartUrl?.takeUnless { it.isBlank() }?.let {
            gradeChartUrl = it.withTrailingSlash()
        }
        configEntity.videoShareUrlV1?.takeUnless { it.isBlank() }?.let {
            videoShareUrlV1 = it.withTrailingSlash()
        }
        configEntity.videoShareUrlV2?.takeUnless { it.isBlank() }?.let {
            videoShareUrlV2 = it.withTrailingSlash()
        }

        // From here on, values are stored exactly as received; several of these defaults end in a
        // query part such as ?id=, where an added slash would change the value.
        configEntity.courseDetailUrl?.takeUnless { it.isBlank() }?.let {
            courseDetailUrl = it
        }
        configEntity.customerServiceZhUrl?.takeUnless { it.isBlank() }?.let {
            customerServiceZhUrl = it
        }
        configEntity.customerServiceEnUrl?.takeUnless { it.isBlank() }?.let {
            customerServiceEnUrl = it
        }
        configEntity.oralCustomerServiceZhUrl.takeUnless { it.isBlank() }?.let {
            oralCustomerServiceZhUrl = it
        }
        configEntity.oralCustomerServiceEnUrl.takeUnless { it.isBlank() }?.let {
            oralCustomerServiceEnUrl = it
        }
        configEntity.growthRecordUrl?.takeUnless { it.isBlank() }?.let {
            growthRecordUrl = it
        }
        configEntity.levelRuleUrl?.takeUnless { it.isBlank() }?.let {
            levelRuleUrl = it
        }
        configEntity.coinRecordUrl?.takeUnless { it.isBlank() }?.let {
            coinRecordUrl = it
        }
        configEntity.coinDescriptionUrl?.takeUnless { it.isBlank() }?.let {
            coinDescriptionUrl = it
        }
        configEntity.stationStudyReportUrl?.takeUnless { it.isBlank() }?.let {
            stationStudyReportUrl = it
        }
        configEntity.stationStudyReportShareUrl?.takeUnless { it.isBlank() }?.let {
            stationStudyReportShareUrl = it
        }
        configEntity.hearStudyCount?.takeUnless { it.isBlank() }?.let {
            hearStudyCount = it
        }
        configEntity.learnSignShareUrl?.takeUnless { it.isBlank() }?.let {
            learnSignShareUrl = it
        }
        // The lambda after ?: runs only when evaluationGainCoin is null, because let otherwise
        // returns Unit; a missing value therefore stores 0, not the default 50.
        configEntity.evaluationGainCoin?.let {
            evaluationGainCoin = it
        } ?: { evaluationGainCoin = 0 }()

        configEntity.oralCourseUrl?.takeUnless { it.isBlank() }?.let {
            oralCourseUrl = it
        }
        configEntity.oralCourseShareUrl?.takeUnless { it.isBlank() }?.let {
            oralCourseShareUrl = it
        }
        configEntity.oralCourseReportUrl?.takeUnless { it.isBlank() }?.let {
            oralCourseReportUrl = it
        }
        configEntity.oralCourseReportShareUrl?.takeUnless { it.isBlank() }?.let {
            oralCourseReportShareUrl = it
        }
        configEntity.oralCourseFeedbackUrl?.takeUnless { it.isBlank() }?.let {
            oralCourseFeedbackUrl = it
        }
        configEntity.oralSubscriptionTermsUrl?.takeUnless { it.isBlank() }?.let {
            oralSubscriptionTermsUrl = it
        }
        configEntity.regionPurchaseTermsUrl?.takeUnless { it.isBlank() }?.let {
            regionPurchaseTermsUrl = it
        }
        configEntity.memberSubscriptionTermsUrl?.takeUnless { it.isBlank() }?.let {
            memberSubscriptionTermsUrl = it
        }

        // Applied only when the report block is present; its two numbers are stored without
        // checks.
        configEntity.stateReportConfig?.let {
            statReportInterval = it.pointInterval
            statReportSize = it.pointSize
        }
        configEntity.stateEventConfig?.let {
            // A missing isAutoTrackOn turns tracking off; the blacklist is stored as JSON text for
            // statEventBlackList to parse.
            isStatAutoTrackOn = it.isAutoTrackOn ?: false
            _statEventBlackListJsonStr = SerializationExporter.toJson(it.eventBlackList ?: "")
        }

        configEntity.customerWhatsappId?.takeUnless { it.isBlank() }?.let {
            customerWhatsappId = it
        }
        configEntity.customerInsEnId?.takeUnless { it.isBlank() }?.let {
            customerInsEnId = it
        }
        configEntity.customerInsViId?.takeUnless { it.isBlank() }?.let {
            customerInsViId = it
        }
        configEntity.customerEmail?.takeUnless { it.isBlank() }?.let {
            customerEmail = it
        }
        configEntity.pinyinCourseId?.takeUnless { it.isBlank() }?.let {
            pinyinCourseId = it
        }
        configEntity.roadmapCourseAboutUrl?.takeUnless { it.isBlank() }?.let {
            roadmapCourseAboutUrl = it
        }
        // Reassigned on every apply: with no thirdLogin block, the four main providers are
        // switched back on and Zalo off.
        isFacebookLoginEnable = configEntity.thirdLogin?.isFacebookEnable() ?: true
        isGoogleLoginEnable = configEntity.thirdLogin?.isGoogleEnable() ?: true
        isTwitterLoginEnable = configEntity.thirdLogin?.isTwitterEnable() ?: true
        isWechatLoginEnable = configEntity.thirdLogin?.isWechatEnable() ?: true
        isZaloLoginEnable = configEntity.thirdLogin?.isZaloEnable() ?: false

        // Same elvis pattern as evaluationGainCoin: a missing value stores 0.
        configEntity.vipFreeDays?.let { days ->
            vipFreeDays = days
        } ?: {vipFreeDays = 0}()

        configEntity.redemptionCodeEntrySwitch?.let {
            redemptionCodeEntrySwitch = it
        } ?: { redemptionCodeEntrySwitch = false }()

        // Case-insensitive prefix test: "v2" or "V2.1" gives true, while "v1" or a missing value
        // gives false.
        configEntity.loginModel?.let { loginModel ->
            isIxrotorLoginFirst = loginModel.startsWith("v2", ignoreCase = true)
        } ?: { isIxrotorLoginFirst = false }()

        configEntity.isBindPhoneOn?.let {
            isBindPhoneOn = it
        } ?: { isBindPhoneOn = false }()

        configEntity.collectInformationMainSwitch?.let {
            collectInformationMainSwitch = it
        } ?: {collectInformationMainSwitch = 0}()

        // With no bindPhone block, the reward goes back to 0.
        bindPhoneCoinCount = configEntity.bindPhone?.coinCount ?: 0

        _bindPhoneDescListJsonStr = SerializationExporter.toJson(configEntity.bindPhone?.descList ?: "")

        // As with the other URLs, a blank value keeps what is already stored.
        configEntity.referralInvitePageUrl?.takeUnless { it.isBlank() }?.let {
            referralInvitePageUrl = it
        }
    }

    /**
     * 将当前 IxrotorConfig 的配置转换为一个 ConfigEntity 对象。
     * @return ConfigEntity 当前配置的数据封装实体
     */
    fun toConfigEntity(): ConfigEntity {
        // Builds the nested entities from stored values; both lists come from their JSON getters,
        // so a stored string that does not parse gives an empty list here.
        val statReportConfig = StatReportConfigEntity(statReportInterval, statReportSize)
        val eventBlackList = statEventBlackList
        val statEventConfig = StatEventConfigEntity(isStatAutoTrackOn, eventBlackList)
        val thirdLoginConfig = AndroidThirdLoginConfigEntity(isFacebookLoginEnable, isGoogleLoginEnable, isTwitterLoginEnable, isWechatLoginEnable, isZaloLoginEnable)
        val thirdLogin = ThirdLoginConfigEntity(thirdLoginConfig)
        val bindPhoneConfigDescList = bindPhoneDescList
        val bindPhone = BindPhoneConfigEntity(
            coinCount = bindPhoneCoinCount,
            descList = bindPhoneConfigDescList
        )

        // domainH5 takes channel, so a non-blank AppConfig.domainH5 wins over the stored h5 value.
        // loginModel is written back as "v2" or "v1", which applyConfig reads again as the same
        // flag. Only the fields named here are carried over.
        return ConfigEntity(
            domain = domain,
            domainH5 = channel,
            domainShareH5 = domainShareH5,
            appDownloadUrl = appDownloadUrl,
            officialWebsite = officialWebsite,
            privacyProtocolUrl = privacyProtocolUrl,
            userProtocolUrl = userProtocolUrl,
            gradeChartUrl = gradeChartUrl,
            courseDetailUrl = courseDetailUrl,
            hearStudyCount = hearStudyCount,
            videoShareUrlV1 = videoShareUrlV1,
            videoShareUrlV2 = videoShareUrlV2,
            customerWhatsappId = customerWhatsappId,
            customerServiceEnUrl = customerServiceEnUrl,
            customerServiceZhUrl = customerServiceZhUrl,
            oralSubscriptionTermsUrl = oralSubscriptionTermsUrl,
            regionPurchaseTermsUrl = regionPurchaseTermsUrl,
            growthRecordUrl = growthRecordUrl,
            levelRuleUrl = levelRuleUrl,
            coinRecordUrl = coinRecordUrl,
            coinDescriptionUrl = coinDescriptionUrl,
            evaluationGainCoin = evaluationGainCoin,
            stationStudyReportUrl = stationStudyReportUrl,
            oralCourseUrl = oralCourseUrl,
            oralCourseShareUrl = oralCourseShareUrl,
            oralCourseReportUrl = oralCourseReportUrl,
            oralCourseReportShareUrl = oralCourseReportShareUrl,
            oralCourseFeedbackUrl = oralCourseFeedbackUrl,
            stateReportConfig = statReportConfig,
            stateEventConfig = statEventConfig,
            pinyinCourseId = pinyinCourseId,
            thirdLogin = thirdLogin,
            vipFreeDays = vipFreeDays,
            redemptionCodeEntrySwitch = redemptionCodeEntrySwitch,
            loginModel = if (isIxrotorLoginFirst) "v2" else "v1",
            isBindPhoneOn = isBindPhoneOn,
            collectInformationMainSwitch = collectInformationMainSwitch,
            bindPhone = bindPhone,
            referralInvitePageUrl = referralInvitePageUrl
        )
    }

    /** 统计事件黑名单的类型转换器 */
    class StatEventBlackListTypeToken : TypeToken<List<String>>()

    /** 应用域名：优先从全局 AppConfig 获取 H5 域名，若为空则回退到本地存储的默认值 */
    val channel: String get() {
        /**
         * Read on every access, so a later change to AppConfig.domainH5 is seen at once.
         */
        val h5Domain = AppConfig.domainH5
        return if (h5Domain.isBlank()) _domainH5 else h5Domain
    }

    /** 解析当前的统计事件黑名单列表，失败则返回空列表 */
    val statEventBlackList: List<String> get() {
        // StatEventBlackListTypeToken gives parseJsonType the full List<String> type, which a
        // plain class reference would lose to erasure.
        return SerializationExporter.parseJsonType(_statEventBlackListJsonStr, StatEventBlackListTypeToken().type) ?: emptyList()
    }
}
