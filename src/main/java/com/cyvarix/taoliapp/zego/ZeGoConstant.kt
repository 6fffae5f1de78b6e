package com.cyvarix.taoliapp.zego

import com.blankj.utilcode.util.GsonUtils
import com.cyvarix.taoliapp.feat.domain.entity.AiDigitalHumanInfo
import com.cyvarix.taoliapp.zego.utils.ZeGoStringUtils
import com.tencent.mmkv.MMKV
import app.cache.ProductCache
import app.common.BuildTypeManager
import app.prefs.UserCenter

/**
 * Holds ZeGo session identifiers, build-dependent app ids and a per-user cache of digital human
 * info.
 */
object ZeGoConstant {

  /** ZeGo account userId */
  val userId: String
    get() = UserCenter.userIdOrVisitor

  /** ZeGo account userName */
  val userName: String
    get() = UserCenter.userIdOrVisitor

  /** ZeGo stream ID */
  val userStreamId: String by lazy { "user_stream_" + ZeGoStringUtils.generateRandomString(8) }

  /** ZeGo  room ID */
  val roomId: String by lazy { "room_" + ZeGoStringUtils.generateRandomString(8) }

  /**
   * Agent id from the app config, empty if not configured
   */
  val agentId: String
    get() {
      val value = ProductCache.getConfig()
      return value?.getContent()?.studyAbroadAgentId ?: ""
    }

  /**
   * Digital human id from the app config, [HUMAN_ID] if not configured
   */
  val humanId: String
    get() {
      val value = ProductCache.getConfig()
      val id = value?.getContent()?.studyAbroadDigitalHumanId
      return if (id.isNullOrEmpty()) HUMAN_ID else id
    }

  /**
   * Id of the in-memory digital human info, empty if none is loaded
   */
  val digitalHumanId: String
    get() = cachedDigitalHumanInfo?.digitalHumanId ?: ""

  val headShot: String
    get() = cachedDigitalHumanInfo?.headShot ?: ""

  val humanImage: String
    get() {
      val imageUrl = cachedDigitalHumanInfo?.avatarUrl
      return if (imageUrl.isNullOrEmpty()) HUMAN_IMAGE else imageUrl
    }

  // In-memory copy; falls back to the per-user MMKV cache on first access
  private var cachedDigitalHumanInfo: AiDigitalHumanInfo? = null

  val digitalHumanInfo: AiDigitalHumanInfo?
    get() {
      // Only a non-null load replaces the memory copy, so a cache miss is retried on every access.
      if (cachedDigitalHumanInfo == null) {
        // The lookup key is humanId from config, so info stored under a different digitalHumanId
        // is never found here.
        loadAiDigitalHumanInfo(humanId)?.let {
          cachedDigitalHumanInfo = it
        }
      }
      return cachedDigitalHumanInfo
    }

  private const val HUMAN_ID = "94b05fb4-5e9f-4bd6-b532-af1e2a6f7a4d"
  /**
   * Used by humanImage when the cached info has no avatarUrl.
   */
  private const val HUMAN_IMAGE =
    "https://zego-ai.oss-cn-shanghai.aliyuncs.com/agent-avatar/38597_1740990880443-20250303-163355.jpeg"

  const val DIGITAL_CONFIG_ID = "mobile"

  // One cache file per user
  private val mmkv: MMKV
    get() = MMKV.mmkvWithID(fileName)
  /**
   * Built from the current userKey; mmkv resolves the file of the current user on each access.
   */
  private val fileName: String
    get() = "${CACHE_NAME}-${UserCenter.userIdOrVisitor}"

  private const val CACHE_NAME = "ZeGoCache"

  private const val APP_ID = 1708252441L

  private const val DEBUG_APP_ID = 930994695L

  /** Release builds use [APP_ID], all others [DEBUG_APP_ID] */
  val appId: Long
    get() = if (BuildTypeManager.isRelease()) APP_ID else DEBUG_APP_ID

  /** Keeps the info in memory and stores it as JSON under its digitalHumanId */
  fun updateAiDigitalHumanInfo(bean: AiDigitalHumanInfo) {
    cachedDigitalHumanInfo = bean
    // A null digitalHumanId stores the JSON under the empty key.
    mmkv.putString(bean.digitalHumanId ?: "", GsonUtils.toJson(bean))
  }

  /**
   * Reads the cached AiDigitalHumanInfo for the id, or null if absent or unreadable
   */
  fun loadAiDigitalHumanInfo(digitalHumanId: String): AiDigitalHumanInfo? {
    // Any read or parse failure is swallowed and reported as null.
    try {
      val jsonStr = mmkv.getString(digitalHumanId, "")
      if (!jsonStr.isNullOrEmpty()) {
        return GsonUtils.fromJson(jsonStr, AiDigitalHumanInfo::class.java)
      }
    } catch (e: Exception) {
      e.printStackTrace()
    }
    return null
  }
}
