/*
 * Holds the app's remote configuration after JSON parsing with Gson: site and page URLs,
 * customer-service contacts, feature switches, reward counts and nested objects for stat
 * reporting, event settings, third-party login and phone binding. Each property is a constructor
 * parameter with a default, so the class can be built with no arguments. Keys absent from the JSON
 * then keep those defaults. Properties tagged with SerializedName are filled from a JSON key that
 * differs from the property name. The other properties are matched by their own names. Readers get
 * the object once and use its fields directly; no method links the fields.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * Most fields are nullable and default to an empty string, 0, false or null. Three defaults
 * differ: loginModel starts as "v1", nativePracticeEnable starts as true, and the two deprecated
 * customer-service URLs are non-null Strings. Renamed keys map like this:
 * {"privacyPolicy":"p","evaluationGold":5} sets privacyProtocolUrl to "p" and evaluationGainCoin
 * to 5, while officialWebsite is read from the key "officialWebsite". The deprecated oral-service
 * and subscription-term fields still read their own keys, but their annotations name the newer
 * fields to use instead. Because every field is a var, any holder of the instance can change it in
 * place.
 */
data class ConfigEntity(
    // CoreJson: domain
    var domain: String? = "",
    // CoreJson: domainH5
    var domainH5: String? = "",
    @SerializedName("shareCdnUrl")
    var domainShareH5: String? = "",
    // CoreJson: appDownload
    @SerializedName("appDownload")
    var appDownloadUrl: String? = "",
    var officialWebsite: String? = "",
    @SerializedName("privacyPolicy")
    var privacyProtocolUrl: String? = "",
    @SerializedName("userAgreement")
    var userProtocolUrl: String? = "",
    var gradeChartUrl: String? = "",
    var courseDetailUrl: String? = "",
    var hearStudyCount: String? = "",
    // CoreJson: videoShareUrl
    @SerializedName("videoShareUrl")
    var videoShareUrlV1: String? = "",
    // CoreJson: videoShareUrl2
    @SerializedName("videoShareUrl2")
    var videoShareUrlV2: String? = "",
    @SerializedName("whatsApp")
    var customerWhatsappId: String? = "",
    @SerializedName("instagramEn")
    var customerInsEnId: String? = "",
    @SerializedName("instagramVi")
    var customerInsViId: String? = "",
    // 客服邮箱
    @SerializedName("customerEmail")
    var customerEmail: String? = "",
    // 专属客服语言环境对应的指定语种的链接
    @SerializedName("exclusiveServiceEn")
    var customerServiceEnUrl: String? = "",
    @SerializedName("exclusiveServiceZh")
    var customerServiceZhUrl: String? = "",
    // 会员订阅协议
    var memberSubscriptionTermsUrl: String? = "",
    @SerializedName("zenbeZaServiceEn")
    @Deprecated("use customerServiceEnUrl")
    var oralCustomerServiceEnUrl: String = "",
    @SerializedName("zenbeZaServiceZh")
    @Deprecated("use customerServiceZhUrl")
    var oralCustomerServiceZhUrl: String = "",
    @SerializedName("aiSubscriptionTerms")
    @Deprecated("use memberSubscriptionTermsUrl")
    var oralSubscriptionTermsUrl: String? = "",
    // 地区购买条款
    @SerializedName("regionPurchaseTerms")
    var regionPurchaseTermsUrl: String? = "",
    var growthRecordUrl: String? = "",
    var levelRuleUrl: String? = "",
    @SerializedName("integralRecordUrl")
    var coinRecordUrl: String? = "",
    @SerializedName("integralDescriptionUrl")
    var coinDescriptionUrl: String? = "",
    @SerializedName("evaluationGold")
    var evaluationGainCoin: Int? = 0,
    @SerializedName("roadmapReportUrl")
    var stationStudyReportUrl: String? = "",
    @SerializedName("learnReportShareUrl")
    var stationStudyReportShareUrl: String? = "",
    @SerializedName("aiDomain")
    var oralCourseUrl: String? = "",
    @SerializedName("zenbeZaShareUrl")
    var oralCourseShareUrl: String? = "",
    @SerializedName("zenbeZaReportUrl")
    var oralCourseReportUrl: String? = "",
    @SerializedName("zenbeZaReportShareUrl")
    var oralCourseReportShareUrl: String? = "",
    @SerializedName("feedbackUrl")
    var oralCourseFeedbackUrl: String? = "",
    var oralCourseMarketUrl: String? = "",
    // 是否使用原生练习
    var nativePracticeEnable: Boolean? = true,

    // CoreJson: 埋点上报
    @SerializedName("report")
    var stateReportConfig: StatReportConfigEntity? = null,
    // 埋点事件配置
    @SerializedName("reportEventConfig")
    var stateEventConfig: StatEventConfigEntity? = null,
    @SerializedName("spellId")
    var pinyinCourseId: String? = "",
    var roadmapCourseAboutUrl: String? = "",
    // CoreJson：三方登录配置
    @SerializedName("channel")
    var thirdLogin: ThirdLoginConfigEntity? = null,
    // CoreJson：签到分享配置
    @SerializedName("learnSignShareUrl")
    var learnSignShareUrl: String? = "",
    // CoreJson: VIP的有效天数
    @SerializedName("freeDays")
    var vipFreeDays: Int? = 0,
    // 是否展示会员页面兑换入口的开关
    @SerializedName("redemptionCodeEntrySwitch")
    var redemptionCodeEntrySwitch: Boolean? = false,
    // CoreJson: 登录样式开关
    @SerializedName("loginUIVersion")
    var loginModel: String? = "v1",
    // CoreJson: 是否需要绑定手机号
    @SerializedName("bindMobileSwitch")
    var isBindPhoneOn: Boolean? = false,
    // CoreJson: 是否收集信息(提交个人信息)
    var collectInformationMainSwitch: Int? = 0,

    // 绑定手机号配置
    @SerializedName("bindMobileReward")
    var bindPhone: BindPhoneConfigEntity? = null,

    // 推荐页面链接
    @SerializedName("referralInvitePageUrl")
    var referralInvitePageUrl: String? = "",

    // 指定的HSK词库
    var hskLibraryDomain: String? = null,

    // 留学咨询的即构智能体与数字人（ZeGoConstant 读取）
    var studyAbroadAgentId: String? = null,
    var studyAbroadDigitalHumanId: String? = null

) : IProguard
