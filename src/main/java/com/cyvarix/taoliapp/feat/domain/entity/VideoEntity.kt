/*
 * Holds one video record as Gson deserializes it, where every raw JSON field is nullable and most
 * have a default, and adds getters that turn nulls, blanks and alias fields into usable values.
 * Callers read through the compat getters rather than the underscore fields: the course id falls
 * back to its alias, the title falls back to a Chinese or English title picked by locale, and the
 * stream URL is chosen from three candidates. The collect and like toggles change the mutable
 * state and count fields in place, so every holder of the same instance sees the change. Equality
 * and hashing rest on the id, or on the resolved stream URL when there is no id.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.feat.exporter.I18nProvider
import com.cyvarix.taoliapp.fx.common.IProguard
import com.cyvarix.taoliapp.fx.common.util.StringParser
import com.cyvarix.taoliapp.fx.common.util.firstNonBlank
import app.mapper.parseMinSecToMillis
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 视频实体类
 */
public data class VideoEntity(
    // ========== 基本信息字段 ==========
    /* 视频ID */
    @SerializedName("id") val _id: String? = "",

    /* 课程ID */
    @SerializedName("courseId") val _courseId: String? = "",

    /* 备用课程ID字段 */
    @SerializedName("belongCourseId") val _courseIdAlias: String? = "",

    /* 视频标题 */
    @SerializedName("title") val _title: String? = "",

    /* 中文标题 */
    @SerializedName("chTitle") val _chTitle: String? = "",

    /* 英文标题 */
    @SerializedName("enTitle") val _enTitle: String? = "",

    /* 视频描述 */
    @SerializedName("describe") val _desc: String? = "",

    // ========== 视频资源字段 ==========
    /* 视频地址 */
    @SerializedName("videoUrl") val _videoUrl: String? = "",

    /* 视频地址（m3u8 格式） */
    @SerializedName("m3u8Url") val _m3u8Url: String? = "",

    /* 视频播放地址 */
    @SerializedName("streamUrl") val _streamUrl: String? = "",

    /* 视频封面URL */
    @SerializedName("picture") val _coverUrl: String? = "",

    // ========== 视频属性字段 ==========
    /* 视频时长，格式为 "mm:ss" */
    @SerializedName("duration") val _durationMMSS: String? = "",

    /* 视频难度 */
    @SerializedName("difficulty") val _diffFloat: Float? = .0f,
    @SerializedName("difficultyValue") val _diffDouble: Double? = .0,

    /* 点击次数 */
    @SerializedName("clickAmountNum") val _clickCountNum: Int? = 0,
    @SerializedName("clickAmount") val _clickCountStr: String? = "",

    /* 格式化后的点击次数 */
    @SerializedName("clickAmountStr") val _clickCountFormatted: String? = "",

    @SerializedName("labelNameList") val _labelNameList: List<*>? = null,

    // ========== 课程分类字段 ==========
    /* HSK名称 */
    @SerializedName("hskName") val _hskName: String? = "",

    /* HSKK名称 */
    @SerializedName("hskkName") val _hskkName: String? = "",

    /* 用途 */
    @SerializedName("purpose") val _purpose: Int? = 1,

    /* 学习类型 */
    val studyType: Int? = 0,

    /* BCT名称 */
    val bctName: String? = "",

    /* YCT名称 */
    val yctName: String? = "",

    /* 口语YCT名称 */
    val mouthYctName: String? = "",

    // ========== 购买状态字段 ==========
    /* 是否已购买 */
    @SerializedName("purchaseStatus") val purchaseState: Int = 2,

    /* 播放列表 */
    var playlist: List<VideoEntity>? = emptyList(),

    // ========== 字幕相关字段 ==========
    /* 字幕类型：1-单字幕, 2-多字幕, 3-无字幕 */
    @SerializedName("subtitleType") val _captionType: Int? = 2,

    /* 视频句子字幕数据列表 */
    @SerializedName("videoSubtitleVOList") val captions: List<SentenceCapEntity>? = emptyList(),

    // ========== 扩展字段 ==========
    /* 用户是否收藏该视频 */
    @SerializedName("collectStatus") var _collectState: Int = 2,

    /* 收藏数量 */
    @SerializedName("collectAmount") var _collectCount: String? = "",

    /* 是否已点赞 */
    @SerializedName("likeStatus") var _likeState: Int = 2,

    /* 点赞数量 */
    @SerializedName("likeNum") var _likeCount: Long? = 0,

    /*
    * 分享数量
    */
    @SerializedName("shareAmount") var _shareCount: String? = "",

    // ========== 配音相关字段 ==========
    /* 配音ID */
    val dubberId: String? = "",

    /* 配音请求ID */
    @SerializedName("requestId") val dubberRequestId: String? = "",

    /* 配音完成状态 */
    @SerializedName("completeStatus") val dubberCompleteState: Int? = 0,
) : IProguard {

    // A null description reads as an empty string.
    val desc: String get() = _desc.orEmpty()

    /**
     * 是否是空
     * 如果id是空, 那么代表这个实例是空
     *
     * @return Boolean
     */
    val isNil: Boolean get() = _id.isNullOrBlank()

    /**
     * 视频时长，格式为 "mm:ss"
     *
     * @return String 比如: 01:06
     */
    val durationMMSS: String
        get() = _durationMMSS ?: "00:00"

    /**
     * 是否是多字幕样式
     *
     * @return Boolean
     */
    val isMultiCaptionType: Boolean
        get() = getCaptionType() == 2

    // A null caption type resolves to 2, so an entity without one is multi-caption and never
    // single.
    val isSingleCaptionType: Boolean
        get() = getCaptionType() == 1

    /**
     * 是否有字幕
     *
     * @return Boolean
     */
    val hasCaptions: Boolean
        get() = getCaptionType() != 3

    /**
     * 是否已收藏
     *
     * @return Boolean
     */
    fun isCollected(): Boolean {
        // Only state 1 counts as collected; the default 2 and any other value read as not
        // collected.
        return _collectState == 1
    }

    /**
     * 获取收藏数量
     *
     * @return Int 如果解析失败, 默认为 0.
     */
    val collectCount: Int
        get() = _collectCount?.takeIf { it.isNotBlank() }?.let { StringParser.parseIntOrDefault(it, 0) } ?: 0

    /**
     * 转换收藏状态
     */
    fun reverseCollect() {
        // collectCount re-parses the stored string on each read. For example, uncollecting with
        // "12" stores "11". A count of 0 or a blank count is left unchanged, so it never goes
        // negative.
        if (isCollected()) {
            _collectState = 2
            if (collectCount > 0) {
                _collectCount = (collectCount - 1).toString()
            }
        } else {
            _collectState = 1
            // Collecting with a blank or null count stores "1", since the parsed count falls back
            // to 0.
            _collectCount = (collectCount + 1).toString()
        }
    }

    /**
     * 转换点赞状态
     */
    fun reverseLike() {
        // This mirrors reverseCollect, but the count is a Long read back through getLikeCount as
        // an Int. For example, liking with a null count stores 1.
        if (isLiked()) {
            _likeState = 2
            if (getLikeCount() > 0) {
                _likeCount = (getLikeCount() - 1).toLong()
            }
        } else {
            _likeState = 1
            _likeCount = (getLikeCount() + 1).toLong()
        }
    }

    /**
     * 是否是语句用途
     *
     * @return Boolean
     */
    fun isFragmentPurpose(): Boolean = getPurpose() == 1

    // Two instances are equal when their non-blank ids match; with no id on either side, when
    // their resolved stream URLs match. With neither, only the same instance is equal, so two empty entities
    // never compare equal.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as VideoEntity
        // The check looks at either side, so an entity with an id never equals one without an id,
        // even if their stream URLs match.
        if (getIdCompat().isNotBlank() || other.getIdCompat().isNotBlank()) {
            return getIdCompat() == other.getIdCompat()
        } else if (getStreamUrlCompat().isNotBlank()) {
            return getStreamUrlCompat() == other.getStreamUrlCompat()
        }
        return false
    }

    // The order here matches equals, so equal entities hash the same. Entities with neither an id
    // nor a URL use the identity hash, which agrees with equals treating them as distinct.
    override fun hashCode(): Int {
        if (getIdCompat().isNotBlank()) return getIdCompat().hashCode()
        if (getStreamUrlCompat().isNotBlank()) return getStreamUrlCompat().hashCode()
        return super.hashCode()
    }

    override fun toString(): String {
        // This replaces the generated data-class string with three resolved values. When the title
        // is blank, it also triggers the locale lookup in getTitleI18n.
        return "VideoEntity(id=${getIdCompat()}, courseId='${getCourseIdCompat()}', title=${getTitleCompat()})"
    }


    // ========== 兼容读取方法 (Compatibility Getters) ==========

    /**
     * 获取最终课程 ID
     */
    fun getCourseIdCompat(): String = _courseId.orEmpty().ifBlank { _courseIdAlias.orEmpty() }

    /**
     * 获取最终标题
     */
    fun getTitleCompat(): String = _title.orEmpty().ifBlank { getTitleI18n() }

    /**
     * 获取最终封面 URL
     */
    fun getCoverUrl(): String = _coverUrl.orEmpty()

    /**
     * 获取最终播放地址
     */
    fun getStreamUrlCompat(): String = firstNonBlank(_streamUrl, _m3u8Url, _videoUrl)

    /**
     * 获取最终点击量字符串
     */
    fun getClickCountStr(): String = _clickCountStr ?: "0"

    /**
     * 获取最终点击量数字
     */
    fun getClickCountNum(): Int = _clickCountNum ?: 0

    /**
     * 获取最终点击量格式化字符串
     */
    fun getClickCountFormatted(): String = _clickCountFormatted ?: "0"

    /**
     * 获取最终标签名列表
     */
    fun getLabels(): List<String> = _labelNameList?.map { (it as? String) ?: "" } ?: emptyList()

    /**
     * 获取最终 ID
     */
    fun getIdCompat(): String = _id.orEmpty()

    /**
     * 获取最终时长毫秒
     */
    fun getDurationOfMillis(): Long = parseMinSecToMillis(durationMMSS)

    /**
     * 是否已点赞
     */
    fun isLiked(): Boolean = _likeState == 1

    /**
     * 是否已购买
     */
    fun isPurchased(): Boolean {
        // Only 1 counts as purchased; the default 2 does not.
        return purchaseState == 1
    }

    /**
     * 是否发布配音
     */
    fun isDubberPublish(): Boolean = dubberCompleteState == 1

    // A null count reads as 0, and the Long is narrowed to Int.
    fun getLikeCount(): Int = ((_likeCount ?: 0)).toInt()

    // A missing purpose resolves to 1, so isFragmentPurpose is true by default.
    fun getPurpose(): Int = _purpose ?: 1

    // The fallback 2 matches the field default, so a missing type means multi-caption and
    // hasCaptions is true.
    fun getCaptionType(): Int = _captionType ?: 2

    fun getHskNameCompat(): String {
        // The HSK name wins, then the HSKK name; blank values are skipped, and "" is returned when
        // both are empty.
        return _hskName?.takeIf { it.isNotBlank() } ?: _hskkName?.takeIf { it.isNotBlank() } ?: ""
    }

    fun getShareCount(): Int {
        // This uses the same parse rule as collectCount: null or blank gives 0, and otherwise the
        // string goes to parseIntOrDefault with 0 as the default.
        return _shareCount?.takeIf { it.isNotBlank() }?.let { StringParser.parseIntOrDefault(it, 0) } ?: 0
    }

    // The two difficulty fields are read independently; neither falls back to the other.
    fun getDiffFloat(): Float = _diffFloat ?: 0f

    fun getDiffDouble(): Double = _diffDouble ?: 0.0

    /**
     * 分享封面：mp4 地址使用 OSS 视频截帧，否则使用封面图
     */
    fun getShareCoverUrlCompat(): String {
        // The URLs are checked in the order video, stream, m3u8, which differs from the order used
        // by getStreamUrlCompat. The match is on the literal "mp4" suffix, so "a.mp4" becomes
        // "a.mp4?x-oss-process=…", while a URL that ends in its own query string falls through.
        return if (_videoUrl.orEmpty().endsWith("mp4")){
            "$_videoUrl?x-oss-process=video/snapshot,t_5000,f_jpg,w_0,h_0,m_fast"
        } else if (_streamUrl.orEmpty().endsWith("mp4")) {
            "$_streamUrl?x-oss-process=video/snapshot,t_5000,f_jpg,w_0,h_0,m_fast"
        } else if (_m3u8Url.orEmpty().endsWith("mp4")) {
            "$_m3u8Url?x-oss-process=video/snapshot,t_5000,f_jpg,w_0,h_0,m_fast"
        } else {
            // When no URL ends in mp4, the cover URL is returned, which may be empty.
            getCoverUrl()
        }
    }

    /**
     * 获取 i18n 标题（自动适配英文/中文）
     */
    fun getTitleI18n(): String {
        // If ARouter finds no I18nProvider, the safe call yields null, which is not true, so the
        // English title is used.
        return if (ARouter.getInstance().navigation(I18nProvider::class.java)?.isLocalized() == true) {
            _chTitle.orEmpty()
        } else {
            _enTitle.orEmpty()
        }
    }
}
