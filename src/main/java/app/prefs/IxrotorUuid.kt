package app.prefs

import com.blankj.utilcode.util.DeviceUtils
import app.common.PreferenceDelegate
import java.util.UUID

/**
 * 设备唯一标识管理
 *
 * 负责设备标识的生成与存储
 *
 * 前缀规则：
 * - "1" = Android ID 衍生的 deviceId
 * - "2" = OAID 衍生的 deviceId
 * - "9" = 应用随机生成的 UUID（兜底方案）
 */
object IxrotorUuid {

    private val deviceIdStore = PreferenceDelegate("device_id", "", "ixrotor_app")
    private val oaidStore = PreferenceDelegate("oaid", "", "ixrotor_app")
    private val appUuidStore = PreferenceDelegate("app_uuid", "", "ixrotor_app")

    private var _deviceId by deviceIdStore
    var oaid by oaidStore
    private var _appUuid by appUuidStore

    private const val APP_UUID_PREFIX = "9"
    private const val DEVICE_ID_PREFIX = "1"
    private const val OAID_PREFIX = "2"

    /**
     * 获取设备标识
     *
     * 优先使用 Android ID 衍生的标识，不可用时使用已存储的设备标识
     *
     * @return 设备标识（格式："1" + Android ID 衍生 / "2" + OAID 衍生 / "9" + 随机 UUID）
     */
    fun getDeviceId(): String {
        val androidId = computeDeviceIdFromAndroidId()
        // The Android-ID-derived id is recomputed on each call and returned without being stored,
        // so it can differ from the stored _deviceId.
        if (!androidId.isBlank()) return androidId

        return ensureAndGetDeviceId()
    }

    /**
     * 确保设备标识已存储后返回
     *
     * @return 设备标识（格式："1" + Android ID 衍生 / "2" + OAID 衍生 / "9" + 随机 UUID）
     */
    fun ensureAndGetDeviceId(): String {
        ensureDeviceId()
        return _deviceId
    }

    /**
     * 写入设备标识；已存储的兜底标识会尝试升级为真实标识
     */
    @Synchronized
    private fun ensureDeviceId() {
        // The fallback chain is Android ID, then OAID, then the app UUID. Each candidate is
        // skipped when blank.
        if (_deviceId.isBlank()) {
            // 未曾设置过，依次尝试 Android ID、OAID，最后使用应用 UUID 兜底
            val id = computeDeviceIdFromAndroidId()
                .takeIf { !it.isBlank() }
                ?: computeOaidUuid().takeIf { !it.isBlank() }
                ?: getOrCreateAppUuid()

            _deviceId = id
        } else if (_deviceId.startsWith(APP_UUID_PREFIX)) {
            // 只有兜底的 UUID，尝试升级为真实标识
            val id = computeDeviceIdFromAndroidId()
                .takeIf { !it.isBlank() }
                ?: computeOaidUuid().takeIf { !it.isBlank() }
            if (id != null) {
                _deviceId = id
            }
        }
        // 已有 1** 或 2** 前缀，保持不变
    }

    // ==================== 内部工具 ====================

    /**
     * 尝试通过 OAID 计算设备标识
     *
     * @return 基于 OAID 计算的标识（"2" + UUID 衍生的 32 位十六进制串）；未获取到 OAID 时返回 ""
     */
    private fun computeOaidUuid(): String {
        if (oaid.isBlank()) {
            return ""
        }
        // nameUUIDFromBytes gives a v3 UUID, so the same OAID always produces the same id. For
        // example, "2" plus 32 hex digits gives 33 characters.
        return "$OAID_PREFIX${UUID.nameUUIDFromBytes(oaid.toByteArray(Charsets.UTF_8)).toString().replace("-", "")}"
    }

    /**
     * 尝试通过 Android ID 计算设备标识，仅在隐私协议已同意时计算
     *
     * @return 基于 Android ID 计算的固定标识（"1" + UUID 衍生的 32 位十六进制串）；Android ID 不可用时返回 ""
     */
    @Synchronized
    private fun computeDeviceIdFromAndroidId(): String = if (IxrotorConfig.isProtocolFullyAgreed) {
        // Returns "" until the privacy protocol is fully agreed, so the stored id falls back to
        // OAID or the app UUID before consent.
        DeviceUtils.getAndroidID()
            ?.takeIf { !it.isBlank() }
            ?.let {
                "$DEVICE_ID_PREFIX${
                    UUID.nameUUIDFromBytes(it.toByteArray(Charsets.UTF_8)).toString().replace("-", "")
                }"
            } ?: ""
    } else {
        ""
    }

    /**
     * 获取或生成应用级唯一标识
     */
    fun getOrCreateAppUuid(): String {
        if (_appUuid.isBlank()) {
            // This check and write is not synchronized; it relies on callers such as
            // ensureDeviceId holding the lock.
            _appUuid = generateAppUuid()
        }
        return _appUuid
    }

    /**
     * 生成新的应用级 UUID
     */
    private fun generateAppUuid(): String = (APP_UUID_PREFIX + UUID.randomUUID().toString()).replace("-", "")

}
