/*
 * Wraps the member calls of MemberServer as suspend functions, and each one passes the server's
 * IxrotorResp back to the caller. Some calls also write local state, but only on an ok response.
 * Config, study goals and VIP products are kept in SimpleDataCache and served from it on later
 * calls. Login and profile results are stored in UserCenter and announced through notifyLogin on
 * the UserNotifyProvider that ARouter looks up. getUserEntity needs UserCenter to report a login,
 * so a login call has to succeed first.
 */
package com.cyvarix.taoliapp.feat.domain.repository

import androidx.collection.ArrayMap
import com.alibaba.android.arouter.launcher.ARouter
import com.cyvarix.taoliapp.feat.domain.cache.SimpleDataCache
import com.cyvarix.taoliapp.feat.domain.entity.BenefitEntity
import com.cyvarix.taoliapp.feat.domain.entity.ConfigEntity
import com.cyvarix.taoliapp.feat.domain.entity.LocaleEntity
import com.cyvarix.taoliapp.feat.domain.entity.LoginEntity
import com.cyvarix.taoliapp.feat.domain.entity.StandardVipProductEntity
import com.cyvarix.taoliapp.feat.domain.entity.StudyGoalEntity
import com.cyvarix.taoliapp.feat.domain.entity.UpdateEntity
import com.cyvarix.taoliapp.feat.domain.entity.UserCoinEntity
import com.cyvarix.taoliapp.feat.domain.entity.UserEntity
import com.cyvarix.taoliapp.feat.domain.entity.UserGradeEntity
import com.cyvarix.taoliapp.feat.domain.local.UserCenter
import com.cyvarix.taoliapp.feat.domain.local.updateUserEntity
import app.net.RetrofitBox
import com.cyvarix.taoliapp.feat.domain.remote.IxrotorDeviceBody
import com.cyvarix.taoliapp.feat.domain.remote.api.MemberServer
import com.cyvarix.taoliapp.feat.exporter.UserNotifyProvider
import com.cyvarix.taoliapp.fx.common.util.times.LocalTime
import com.cyvarix.taoliapp.fx.protocol.IxrotorResp

object MemberRepository {

    /**
     * This is a getter, not a stored field, so every use calls RetrofitBox.createApi again.
     */
    private val memberServer: MemberServer
        get() = RetrofitBox.createApi(MemberServer::class.java)

    suspend fun postDeviceInfo(): IxrotorResp<Boolean> {
        return memberServer.postDevice(IxrotorDeviceBody.get())
    }

    suspend fun initApp(): IxrotorResp<Any> {
        return memberServer.initApp()
    }

    suspend fun getConfig(): IxrotorResp<ConfigEntity> {
        // Once an ok response is cached, it is returned with no request. A failed response is
        // never stored, so the next call tries the server again.
        SimpleDataCache.serverConfig?.let { return it }
        return memberServer.getConfig().apply {
            if (isOk()) {
                SimpleDataCache.serverConfig = this
            }
        }
    }

    suspend fun getAppVersion(): IxrotorResp<UpdateEntity> {
        return memberServer.getAppVersion()
    }

    suspend fun ixrotorLogin(
        username: String,
        userId: String,
        isSmsCode: Boolean,
        vcode: String
    ): IxrotorResp<LoginEntity> {
        val map: MutableMap<String, Any> = ArrayMap()
        map["username"] = username
        // isSmsCode picks the grant type: true sends "sms_code" and false sends "ses_code". The
        // other three entries go through unchanged.
        map["grant_type"] = if (isSmsCode) "sms_code" else "ses_code"
        map["uuid"] = userId
        map["code"] = vcode
        return login(map)
    }

    /**
     * A map built by the caller takes the same path as ixrotorLogin, so third-party logins get the
     * same storage and notification.
     */
    suspend fun thirdLogin(map: Map<String, Any>) = login(map)

    private suspend fun login(map: Map<String, Any>): IxrotorResp<LoginEntity> {
        return memberServer.login(map).apply {
            if (isOk()) {
                // The login is stored before the notification, so listeners of notifyLogin can
                // read UserCenter.loginEntity. The safe call skips the notification when ARouter
                // finds no provider.
                UserCenter.loginEntity = getData()
                ARouter.getInstance()
                    .navigation(UserNotifyProvider::class.java)
                    ?.notifyLogin()

            }
        }
    }

    /**
     * 到此 用户正式登录到应用。 后面应用可以根据情况派发消息
     */
    suspend fun getUserEntity(notify: Boolean = true): IxrotorResp<UserEntity> {
        if (!UserCenter.isLogin()) {
            // When UserCenter reports no login, this builds a response with code "0230" locally
            // and sends no request.
            return IxrotorResp("0230", "The login status is invalid or expired ！")
        }
        return memberServer.getUserEntity().apply {
            if (isOk()) {
                UserCenter.userEntity = this.getData()
                // Passing notify = false refreshes the stored profile without sending another
                // login notification.
                if (notify) {
                    ARouter.getInstance().navigation(UserNotifyProvider::class.java)
                        ?.notifyLogin()
                }
            }
        }
    }

    suspend fun getUserLocaleEntity(): IxrotorResp<LocaleEntity> {
        return memberServer.getLocaleEntity()
    }

    suspend fun getStudyGoal(): IxrotorResp<List<StudyGoalEntity>> {
        // Caches the same way as getConfig: only ok responses are kept, and a kept one is returned
        // with no request.
        SimpleDataCache.studyGoal?.let {
            return it
        }
        return memberServer.getStudyGoal().apply {
            if (isOk()) {
                SimpleDataCache.studyGoal = this
            }
        }
    }

    suspend fun updateStudyGoal(
        userId: String,
        studyGoals: List<StudyGoalEntity>
    ): IxrotorResp<Any> {
        // The body carries the member id under "mid" and the goal list under "purposes", as given.
        return memberServer.postStudyGoal(ArrayMap<String, Any>().apply {
            this["mid"] = userId
            this["purposes"] = studyGoals
        })
    }

    suspend fun updateStudyDuration(time: Int): IxrotorResp<Any> {
        val map: MutableMap<String, Any> = ArrayMap<String, Any>().apply {
            // clientTime is the device's local time formatted with this pattern, and it is sent
            // next to the duration.
            this["clientTime"] = LocalTime.getTime("yyyy-MM-dd HH:mm:ss")
            this["studyDuration"] = time

        }
        return memberServer.postStudyDuration(map)
    }

    suspend fun bindJPush(
        jpushId: String,
        alias: String
    ): IxrotorResp<Int> {
        return memberServer.bindJPush(
            IxrotorDeviceBody.get().toMutableMap()
                .apply {
                    this["jpushId"] = jpushId
                    this["jpushAlias"] = alias
                }
        )
    }

    suspend fun unbindJPush(jpushId: String, userId: String): IxrotorResp<Int> {
        return memberServer.unbindJPush(jpushId, userId)
    }

    suspend fun getVipBenefits(): IxrotorResp<List<BenefitEntity>> = memberServer.getVipBenefits()

    suspend fun getUserPoints(): IxrotorResp<UserCoinEntity> {
        return memberServer.getUserPoints()
    }

    suspend fun getUserGrade(): IxrotorResp<UserGradeEntity> {
        return memberServer.getUserGrade()
    }

    suspend fun getVipProducts(isStandard: Boolean = true): IxrotorResp<List<StandardVipProductEntity>> {
        // Cached lists are kept separately for each isStandard value. Before a cached list is
        // returned, every item's selected flag is reset to false, so an earlier selection is
        // cleared. Responses fresh from the server are not reset.
        SimpleDataCache.getVipPayProducts(isStandard)?.let {
            it.getContent()?.forEach { m -> m.selected = false }
            return it
        }
        return memberServer.getVipProducts(
            mapOf("belong" to (if (!isStandard) 1 else 0))
        ).apply {
            if (isOk()) {
                SimpleDataCache.setVipPayProducts(isStandard, this)
            }
        }
    }

    suspend fun updateUserInfo(
        key: String,
        value: String,
        arg: String
    ): IxrotorResp<Any> {
        // LinkedHashMap keeps "mid" ahead of the edited key. For example, key "nickname" sends
        // {mid=<current user id>, nickname=value}.
        return memberServer.updateUserInfo(LinkedHashMap<String, Any>().apply {
            this["mid"] = UserCenter.userId
            this[key] = value
        }).also {
            // The local user cache is updated only on an ok response; only the keys listed in
            // updateUserEntityCache change it.
            if (it.isOk()) {
                updateUserEntityCache(key, value, arg)
            }
        }
    }

    private fun updateUserEntityCache(key: String, value: String, arg: String) {
        // Maps the server field name to the cached UserEntity property. arg is used only for
        // "oemNo", where it becomes the country. Any other key leaves the cache as it is.
        when (key) {
            "gender" -> UserCenter.updateUserEntity(UserEntity::gender, value)
            "avatarUrl" -> UserCenter.updateUserEntity(UserEntity::avatarUrl, value)
            "nickname" -> UserCenter.updateUserEntity(UserEntity::nickname, value)
            "oemNo" -> {
                UserCenter.updateUserEntity(UserEntity::oemNo, value)
                UserCenter.updateUserEntity(UserEntity::country, arg)
            }
            "birthday" -> UserCenter.updateUserEntity(UserEntity::birthday, value)
            else -> {

            }
        }
    }

}
