/*
 * Connects the app to JPush. init starts the SDK once, and only after the protocol is agreed; it
 * sets the notification icon and binds a user who is already logged in. bindUser and unbindUser
 * share bindJob, so a new bind or an unbind cancels any pending bind. A bind waits, reads the
 * registration ID, saves it with a new alias sequence in PushConfig, sets the alias and reports it
 * to the server. Unbind uses the saved sequence to delete the alias and tell the server.
 */
package com.cyvarix.taoliapp.feat.push

import android.content.Context
import cn.jpush.android.api.BasicPushNotificationBuilder
import cn.jpush.android.api.JPushInterface
import com.blankj.utilcode.util.Utils
import com.cyvarix.taoliapp.feat.domain.local.UserCenter
import com.cyvarix.taoliapp.feat.domain.remote.ServerConfig
import com.cyvarix.taoliapp.feat.domain.remote.IxrotorCoroutineScope
import com.cyvarix.taoliapp.feat.domain.remote.fetchApi
import com.cyvarix.taoliapp.feat.domain.repository.MemberRepository
import com.cyvarix.taoliapp.fx.common.util.appContext
import com.cyvarix.taoliapp.fx.common.util.logd
import com.cyvarix.taoliapp.fx.ux.Ux
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object PushManager {

    @JvmStatic
    fun init(context: Context, debug: Boolean, agreeProtocol: Boolean) {
        if (initialized) {
            return
        }

        // Returns without setting initialized, so a later call made after agreement can still
        // initialize.
        if (!agreeProtocol) {
            return
        }

        initialized = true

        if (debug) {
            JPushInterface.setDebugMode(true)
        }

        JPushInterface.init(context.applicationContext)

        BasicPushNotificationBuilder(context).apply {
            statusBarDrawable = Ux.icNotification
        }.also {
            JPushInterface.setDefaultPushNotificationBuilder(it)
        }

        // 如果已经登录，绑定
        if (UserCenter.isLogin) {
            bindUser(UserCenter.userId)
        }
    }

    private var bindJob: Job? = null
    private var initialized = false

    /** 绑定JPush*/
    fun bindUser(userId: String) {
        bindJob?.cancel()
        bindJob = IxrotorCoroutineScope.coroutineScope.launch {
            // 延迟后再获取注册ID
            delay(8000)

            val jpushId = JPushInterface.getRegistrationID(appContext)
            // Ends the job before any sequence is saved or the server is called.
            if (jpushId.isNullOrBlank()) {
                return@launch
            }

            PushConfig.jpushId = jpushId

            val sequence: Int = PushConfig.addAliasSequence(userId)
            // For example, env "test" and user "42" give the alias "test_42".
            val jpushAlias = ServerConfig.env + "_" + userId
            JPushInterface.setAlias(Utils.getApp().applicationContext, sequence, jpushAlias)

            IxrotorCoroutineScope.coroutineScope.fetchApi(
                { MemberRepository.bindJPush(jpushId, jpushAlias) }
            ) {
                onSuccess { logd("JPush绑定成功") }
                onFailed { logd("JPush绑定失败") }
            }
        }
    }

    /** 解绑 */
    fun unbindUser(userId: String) {
        // A pending bind is cancelled so it cannot set an alias for a user who has logged out.
        bindJob?.cancel()
        bindJob = null
        // Read before it is cleared below, so the server gets the ID that was bound.
        val jpushId = PushConfig.jpushId
        val sequence = PushConfig.deleteAliasSequence(userId)
        // The sentinel means no bind saved a sequence for this user, so there is nothing to
        // delete.
        if (!PushConfig.isAliasSequenceLegal(sequence)) {
            return
        }

        JPushInterface.deleteAlias(Utils.getApp().applicationContext, sequence)
        PushConfig.jpushId = ""
        IxrotorCoroutineScope.coroutineScope.fetchApi(
            { MemberRepository.unbindJPush(jpushId, userId) }
        ) {
            onSuccess { logd("JPush解绑成功") }
            onFailed { logd("JPush解绑失败") }
        }

    }

}
