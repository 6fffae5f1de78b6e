/*
 * Wraps the member service endpoints in a singleton. Most methods build a small request map and
 * forward it to the service returned by getService, handing the response back unchanged. A few
 * also keep local state in step. login and getUserEntity store successful results in UserCenter,
 * then ask the router for a UserCenterProvider to open the user center. updateUserInfo mirrors an
 * accepted edit into the cached user, while getConfig, getStudyGoal and getVipProducts answer from
 * ProductCache before going to the network.
 */
package app.api2

import androidx.collection.ArrayMap
import androidx.collection.arrayMapOf
import app.api.MemberService
import app.cache.ProductCache
import app.device.DeviceIdProvider
import app.net.AppIdentity
import app.net.RetrofitBox
import app.prefs.UserCenter
import app.prefs.updateUserField
import com.blankj.utilcode.util.TimeUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.cyvarix.taoliapp.feat.domain.entity.ConfigEntity
import com.cyvarix.taoliapp.feat.domain.entity.LoginEntity
import com.cyvarix.taoliapp.feat.domain.entity.StudyGoalEntity
import com.cyvarix.taoliapp.feat.domain.entity.UserEntity
import com.cyvarix.taoliapp.feat.domain.entity.VipProductEntity
import com.cyvarix.taoliapp.feat.exporter.UserCenterProvider
import com.cyvarix.taoliapp.fx.protocol.IxrotorResp
import datetime.DateFormatter

object MemberRepository {

    /**
     * Sends the params with the fixed label "ANDROID_APP_LOGIN" and the device id. The session is
     * saved before the user center opens, so the opened screen sees the new login. A failed
     * response is returned without touching stored state.
     */
    suspend fun login(params: Map<String, Any>): IxrotorResp<LoginEntity> {
        val response =
            getService().exchangeToken(
                "ANDROID_APP_LOGIN", deviceId = DeviceIdProvider.getUniqueId(), body = params
            )
        if (response.isOk()) {
            UserCenter.saveLogin(response.getData())
            // When no provider is registered, navigation yields null and the safe call skips
            // opening.
            ARouter.getInstance().navigation(UserCenterProvider::class.java)?.openUserCenter()
        }
        return response
    }

    /**
     * The default currentTime is read from the clock at each call and passed straight to the
     * service; the same holds for the other fetch methods with this parameter.
     */
    suspend fun fetchTimedInfo(currentTime: Long = System.currentTimeMillis()) = getService().checkRankChangeCallback(currentTime)
    suspend fun fetchDeviceStatus() = getService().registerDevice(AppIdentity.params())
    suspend fun fetchQrcodeLogin(qrcode: String) = getService().scanQrCode(qrcode)

    //发送验证
    suspend fun sendVerifyCode(sign: String, qrCode: String, isLogin: Boolean) = getService().confirmQrLogin(sign, qrCode, isLogin)

    suspend fun updateChineseLevel(level: Int) = getService().updateChineseLevel(
        arrayMapOf("chineseLevel" to level)
    )

    /**
     * The week argument is sent under "timeInterval", and clientTime is taken when the map is
     * built.
     */
    suspend fun updateRemindConfig(status: Int, time: String, week: Int) = getService().saveRemindSetting(
        arrayMapOf(
            "openStatus" to status,
            "remindTime" to time,
            "clientTime" to TimeUtils.getNowString(),
            "timeInterval" to week
        )
    )

    /**
     * The flag is sent as a number (true gives 1, false gives 0), and the weeks list is passed as
     * is.
     */
    suspend fun updateStudyRemind(onOff: Boolean, remindTime: String, weeks: List<Int>) = getService().saveLearnRemind(
        arrayMapOf(
            "clientTime" to TimeUtils.getNowString(),
            "onOff" to if (onOff) 1 else 0,
            "remindTime" to remindTime,
            "weeks" to weeks
        )
    )

    /**
     * isCode selects the grant type. For example, isCode=false sends grant_type "ses_code" with
     * the same username, uuid and code. Going through login means a success also stores the
     * session.
     */
    suspend fun loginByCode(
        account: String, encryptCode: String, isCode: Boolean, code: String
    ) = login(
        arrayMapOf(
            "username" to account,
            "grant_type" to if (isCode) "sms_code" else "ses_code",
            "uuid" to encryptCode,
            "code" to code
        )
    )

    suspend fun loginWithMap(params: Map<String, Any>) = login(params)

    suspend fun bindAccount(member: String?, openId: String?) = getService().unbindJpush(member, openId)

    //退出登录
    suspend fun unbindAccount() = getService().logout()

    suspend fun sendVerifyCodeWithType(mobile: String, code: String, isCode: Boolean) = requestVerifyCode(mobile, code, isCode)

    /**
     * clientTime uses an explicit "yyyy-MM-dd HH:mm:ss" pattern of the current moment.
     */
    suspend fun reportStudyDuration(duration: Int) = getService().saveRemindSettingV2(arrayMapOf(
        "clientTime" to DateFormatter.formatNow("yyyy-MM-dd HH:mm:ss"),
        "studyDuration" to duration
    ))

    /**
     * A null mid is put into the map as a null value rather than dropped.
     */
    suspend fun updateStudyGoal(mid: String?, list: List<StudyGoalEntity>) = getService().initStudyPurpose(
        arrayMapOf(
            "mid" to mid,
            "purposes" to list
        )
    )

    /**
     * Changes only the locally cached user and makes no request. Unknown keys are ignored, and a
     * null value is stored as an empty string.
     */
    fun updateUserField(key: String, value: String?, code: String?) {
        when (key) {
            "avatarUrl" -> UserCenter.updateUserField(UserEntity::avatarUrl, value.orEmpty())
            "nickname" -> UserCenter.updateUserField(UserEntity::nickname, value.orEmpty())
            "birthday" -> UserCenter.updateUserField(UserEntity::birthday, value.orEmpty())
            "gender" -> UserCenter.updateUserField(UserEntity::gender, value.orEmpty())
            "oemNo" -> {
                // oemNo is the one key that writes two fields, taking the country from code.
                UserCenter.updateUserField(UserEntity::oemNo, value.orEmpty())
                UserCenter.updateUserField(UserEntity::country, code.orEmpty())
            }

            else -> {}
        }
    }

    /**
     * The key serves both as the request field name and as the selector for the local update, so
     * only keys handled by updateUserField reach the cache. arg is only used when the key is
     * oemNo.
     */
    suspend fun updateUserInfo(key: String, value: String, arg: String): IxrotorResp<Any> {
        val map = ArrayMap<String, Any>()
        map["mid"] = UserCenter.userIdOrEmpty
        map[key] = value
        val response = getService().getMemberInfo(map)
        // The cached user is updated only when the server took the change
        if (response.isOk()) updateUserField(key, value, arg)
        return response
    }

    //绑定推送
    suspend fun submitBindPushAlias(jid: String, member: String) = getService().bindJpush(
        AppIdentity.params().toMutableMap().apply {
            // These entries are added to a copy of the identity params, so an identity entry under
            // the same key is overwritten.
            put("jpushId", jid)
            put("jpushAlias", member)
        }
    )

    /**
     * type is 1 when isCode is true, otherwise 2.
     */
    suspend fun requestVerifyCode(mobile: String, code: String, isCode: Boolean) = getService().bindMobile(
        arrayMapOf(
            "mobile" to mobile,
            "code" to code,
            "type" to if (isCode) 1 else 2
        )
    )

    /**
     * Always sends type 2.
     */
    suspend fun sendVerifyCodeSms(mobile: String, code: String) = requestVerifyCode(mobile, code, false)

    suspend fun fetchUpgradeInfo() = getService().upgradeApp()

    /**
     * A cached config is returned without any request. Only successful responses are cached, so a
     * failed fetch is tried again on the next call.
     */
    suspend fun getConfig(): IxrotorResp<ConfigEntity> {
        ProductCache.getConfig()?.let { config ->
            return config
        }
        return getService().getAppConfig().also { response ->
            if (response.isOk()) {
                ProductCache.setConfig(response)
            }
        }
    }

    fun getService() = RetrofitBox.createApi(MemberService::class.java)

    suspend fun fetchRankDetail(currentTime: Long = System.currentTimeMillis()) = getService().queryLeaderboard(currentTime)
    suspend fun fetchRankRemind(currentTime: Long = System.currentTimeMillis()) = getService().queryRankChange(currentTime)

    /**
     * Uses the same cache-first pattern as getConfig: a cached response short-circuits, and only
     * successes are stored.
     */
    suspend fun getStudyGoal(): IxrotorResp<List<StudyGoalEntity>> {
        ProductCache.getStudyGoals()?.let { response ->
            return response
        }
        return getService().getStudyGoals().also { response ->
            if (response.isOk()) {
                ProductCache.setStudyGoals(response)
            }
        }
    }

    suspend fun fetchStudyRemindConfig(currentTime: Long = System.currentTimeMillis()) = getService().getRemindSetting(currentTime)
    suspend fun fetchStudyRemind(currentTime: Long = System.currentTimeMillis()) = getService().getLearnRemind(currentTime)

    suspend fun fetchAchievements(category: Int) = getService().getAchievements(
        arrayMapOf("category" to category),
    )

    /**
     * When not logged in, it returns a locally built "0230" response and makes no request. isForce
     * switches to the timestamped endpoint. isNotify=false still updates the stored user but skips
     * opening the user center.
     */
    suspend fun getUserEntity(isNotify: Boolean = true, isForce: Boolean = false): IxrotorResp<UserEntity> {
        val cached = UserCenter

        if (!cached.isLoggedIn()) return IxrotorResp("0230", "The login status is invalid or expired ！")

        val response = if (!isForce) {
            getService().fetchCurrentUser()
        } else {
            getService().getCurrentUser(System.currentTimeMillis())
        }

        if (response.isOk()) {
            UserCenter.updateUser(response.getData())
            if (isNotify) {
                ARouter.getInstance().navigation(UserCenterProvider::class.java)?.openUserCenter()
            }
        }
        return response
    }

    suspend fun fetchUserGrade() = getService().getMemberGrade()
    suspend fun fetchLocale() = getService().getNationLocale()
    suspend fun fetchUserCoin() = getService().getUserCoins(System.currentTimeMillis())
    suspend fun fetchBenefits() = getService().getMemberBenefits()

    /**
     * A cached list is returned after clearing isSelected on each of its items, which resets those
     * cached objects in place. Network results are not cached here.
     */
    suspend fun getVipProducts(
        country: String,
        isTemp: Boolean = true
    ): IxrotorResp<List<VipProductEntity>> {
        return ProductCache.getCachedVipProducts(isTemp)
            ?.apply { getData().forEach { it.isSelected = false } }
            ?: getService().getVipProducts(
                arrayMapOf<String, Any>(
                    "payType" to 0,
                    "countryCode" to country,
                    "belong" to if (isTemp) 0 else 1
                ).apply {
                    if (!isTemp) {
                        put("isConsumerType", 1)
                    }
                }
            )
    }


    /**
     * Pass-through with no arguments, whose result is not stored.
     */
    suspend fun fetchAccountStatus() = getService().initApp()
}
