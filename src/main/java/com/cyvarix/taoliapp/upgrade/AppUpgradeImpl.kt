/*
 * Drives Google Play in-app updates. A check asks the Play update manager for update info and
 * posts the result to the main thread. It then picks a flow from the update availability and from
 * a cached force flag, which compares the installed version code with a remote config value. When
 * an update is forced, a dialog with tips from the member repository asks the user before an
 * IMMEDIATE flow starts; otherwise a FLEXIBLE flow starts, and the install listener completes it
 * once the download is done. isUpgrading and currentUpdateType are shared by every path: lifecycle
 * resume events and cancelled or failed immediate flows run the check again, and destroy
 * unregisters the install listener.
 */
package com.cyvarix.taoliapp.upgrade

import android.app.Activity
import android.content.Intent

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.blankj.utilcode.util.AppUtils
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.ActivityResult
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.cyvarix.taoliapp.IxrotorApplication
import com.cyvarix.taoliapp.feat.domain.entity.UpgradeEntity
import com.cyvarix.taoliapp.fx.common.util.LogHelper
import com.cyvarix.taoliapp.fx.common.util.MainThreadUtils
import com.cyvarix.taoliapp.fx.common.util.getTopActivity
import com.cyvarix.taoliapp.fx.common.util.getTopFragmentActivity
import com.cyvarix.taoliapp.home.HomeUpgradeState
import com.cyvarix.taoliapp.remoteconfig.FirebaseRemoteConfigManager
import com.cyvarix.taoliapp.update.IAppUpgrade

import container.AppContainer

import app.net.AppCoroutineScope
import app.net.CoroutineLauncher

/**
 * 应用更新管理器
 * 封装 Google Play Core 的应用内更新逻辑，处理强制更新、灵活更新两种模式
 * 支持强制更新（弹窗提醒后 IMMEDIATE）、灵活更新（FLEXIBLE）、更新状态检测
 *
 * 本类实现 ActivityResultListener, LifecycleEventObserver, InstallStateUpdatedListener
 *
 * */
class AppUpgradeImpl :
    IAppUpgrade, LifecycleEventObserver,
    InstallStateUpdatedListener {

    /**
     * Built with the application instance rather than an activity, so the same manager serves
     * every check, the install listener and completeUpdate.
     */
    private val appUpdateManager: AppUpdateManager =
        AppUpdateManagerFactory.create(IxrotorApplication.INSTANCE)

    private var upgradeDialog: UpgradeDialog? = null

    /**
     * Guard for realCheckUpgrade. It is true from the start of a check until a branch clears it,
     * so a resume that arrives mid-check does not send a second request.
     */
    private var isUpgrading = false

    /**
     * Null until remote config has been fetched once. After that the result is cached for the life
     * of this object and is not fetched again.
     */
    private var forceUpgrade: Boolean? = null

    /**
     * Stays -1 until a flow is actually launched. It then holds the AppUpdateType, which changes
     * how later checks and activity results are handled.
     */
    private var currentUpdateType = -1
    /**
     * Null until getUpgradeTips finishes; while it is null the dialog shows an empty tip text.
     */
    private var upgradeEntity: UpgradeEntity? = null

    /**
     * 检查更新
     */
    override fun upgradeChecking() {
        (getTopActivity() as? LifecycleOwner)?.lifecycle
            ?.addObserver(this)

        // Runs asynchronously and is not awaited, so the force dialog can appear before the tips
        // arrive.
        getUpgradeTips()

        LogHelper.logI("upgradeChecking: 开始检查更新", TAG)

        // If the top activity was already resumed, addObserver above has already replayed
        // ON_RESUME and started a check, so this call returns at the isUpgrading guard.
        realCheckUpgrade()

        // Registered after the check starts. It is removed again on ON_DESTROY, or just before a
        // downloaded flexible update is completed.
        appUpdateManager.registerListener(this)
    }

    private fun getUpgradeTips() {

        CoroutineLauncher.fetchApi(AppCoroutineScope.scope(), { AppContainer.memberRepository().fetchUpgradeInfo() }) {
            // 成功
            onSingleAction { entity ->
                LogHelper.logI("getAppVersion success", TAG)
                upgradeEntity = entity
            }
            // 失败
            onError {
                LogHelper.logE("getAppVersion fail", TAG)
                // A failure stores a default-constructed entity instead of leaving the field null.
                upgradeEntity = UpgradeEntity()
            }
        }
    }

    private inline fun getForceUpgradeStatus(crossinline callback: (Boolean) -> Unit) {
        LogHelper.logI(
            message = "getForceUpgradeStatus: isNeedForceUpgrade=$forceUpgrade",
            tag = TAG
        )

        // A cached value short-circuits: the callback runs at once, and the non-local return skips
        // the remote fetch.
        forceUpgrade?.let {
            callback(it)
            return
        }

        // Compared numerically with the remote long. For example, installed 41 and remote 42 gives
        // true, while 42 and 42 gives false.
        val currVersion = AppUtils.getAppVersionCode()
        LogHelper.logI(
            message = "getForceUpgradeStatus: currVersion=$currVersion, defaultVersionCode=${
                FirebaseRemoteConfigManager.remoteConfig.getLong(FORCE_UPDATE_VERSION_CODE_KEY)
            }",
            tag = TAG
        )
        // Only a success callback is supplied, so the decision in handleUpgrade runs only after a
        // successful fetch.
        FirebaseRemoteConfigManager.fetchConfig(
            onSuccess = {
                val forceVersion = FirebaseRemoteConfigManager.remoteConfig.getLong(
                    FORCE_UPDATE_VERSION_CODE_KEY
                )

                LogHelper.logI(
                    message = "getForceUpgradeStatus: currVersion=$currVersion, forceVersion=$forceVersion",
                    tag = TAG
                )
                forceUpgrade = currVersion < forceVersion

                callback(forceUpgrade!!)
            }
        )
    }

    private fun realCheckUpgrade() {
        LogHelper.logI(
            message = "realCheckUpgrade: isUpgrading=$isUpgrading",
            tag = TAG
        )

        // A check is already running, or the force dialog is waiting, so this request is dropped
        // rather than queued.
        if (isUpgrading) {
            return
        }

        // The flag is cleared by startUpdateFlow, the flexible branch, or when no update is
        // available, or the check fails or is cancelled.
        isUpgrading = true

        appUpdateManager.appUpdateInfo
            .addOnSuccessListener { appUpdateInfo ->
                LogHelper.logI(
                    message = "realCheckUpgrade: availability=${appUpdateInfo.updateAvailability()}, " +
                            "priority=${appUpdateInfo.updatePriority()}",
                    tag = TAG
                )
                // The result is posted to the main thread before handling, so the dialog and the
                // update flow are started from there and not inside the Play task listener.
                MainThreadUtils.post {
                    handleUpgradeResult(appUpdateInfo)
                }
            }
            // The success, cancel and failure listeners are attached to the same request.
            .addOnCanceledListener {
                // 取消检查
                HomeUpgradeState.setUpgradeAvailable(false)
                isUpgrading = false
            }
            .addOnFailureListener { e ->
                // 检查失败
                HomeUpgradeState.setUpgradeAvailable(false)
                isUpgrading = false
            }
    }

    /**
     * 跳转应用内升级
     * */
    private fun startUpdateFlow(appUpdateInfo: AppUpdateInfo, @AppUpdateType type: Int) {
        // If Play does not allow this type, nothing is launched and currentUpdateType keeps its
        // previous value; only the flag below is cleared.
        if (appUpdateInfo.isUpdateTypeAllowed(type)) {
            // With no top activity nothing is launched. The boolean returned by
            // startUpdateFlowForResult is only logged, not acted on.
            getTopActivity()?.also {
                currentUpdateType = type
                LogHelper.logI(
                    "showUpgradeView: 更新页面显示成功：${
                        appUpdateManager.startUpdateFlowForResult(
                            appUpdateInfo,
                            type,
                            it, REQUEST_CODE_UPDATE
                        )
                    }", TAG
                )
            } ?: LogHelper.logI(
                "showUpgradeView: 更新页面显示失败, 顶部Activity为空", TAG
            )
        }

        // The type is stored only when a flow is started; handleUpgradeResult and
        // onActivityResult branch on it.

        isUpgrading = false
    }

    /**
     * 处理更新逻辑
     * */
    private fun handleUpgrade(appUpdateInfo: AppUpdateInfo) {
        // The dialog or the flexible flow starts inside this callback, so when the flag is not yet
        // cached it waits for the remote config fetch.
        getForceUpgradeStatus {
            LogHelper.logI("handleUpgrade: isNeedForceUpgrade=${it}", TAG)
            if (it) {
                // 弹窗提醒提升
                showForceUpgradeDialog(appUpdateInfo)
            } else {
                // 应用内升级
                startUpdateFlow(appUpdateInfo, AppUpdateType.FLEXIBLE)
            }
        }
    }

    private fun handleUpgradeResult(appUpdateInfo: AppUpdateInfo) {
        LogHelper.logI("handleUpgradeResult:" +
                " currentType=${currentUpdateType}," +
                " availability=${appUpdateInfo.updateAvailability()}," +
                " installStatus=${appUpdateInfo.installStatus()}", TAG)
        // Once a flexible flow has been launched, later checks only look for a finished download.
        // They never reach the availability branches below, so the user is not prompted again.
        if (currentUpdateType == AppUpdateType.FLEXIBLE) {
            // Unregistering first means only this call completes the update; onStateUpdate no
            // longer reacts to the same download.
            if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                LogHelper.logI("onResume: 安装包下载完成，安装更新", TAG)
                appUpdateManager.unregisterListener(this@AppUpgradeImpl)
                appUpdateManager.completeUpdate()
            }
            isUpgrading = false
            return
        }

        // Reached on the first check and whenever an IMMEDIATE flow was launched before. A
        // cancelled immediate update therefore comes back here and, with the force flag cached as
        // true, shows the dialog again.
        when (appUpdateInfo.updateAvailability()) {
            UpdateAvailability.UPDATE_AVAILABLE -> {
                // 升级提示且可升级
                HomeUpgradeState.setUpgradeAvailable(true)
                LogHelper.logI(
                    message = "handleUpgradeResult: 有更新",
                    tag = TAG
                )
                handleUpgrade(appUpdateInfo)
            }

            // An immediate update that is already under way is resumed directly, without
            // consulting the force flag or showing the dialog.
            UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS -> {
                // 开发者触发的更新进行中
                HomeUpgradeState.setUpgradeAvailable(true)
                LogHelper.logI("DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS: 恢复更新", TAG)
                startUpdateFlow(appUpdateInfo, AppUpdateType.IMMEDIATE)
            }

            else -> {
                // Covers no update, unknown availability and every other value.
                HomeUpgradeState.setUpgradeAvailable(false)
                isUpgrading = false
                LogHelper.logI(
                    message = "upgradeChecking: 没有可用更新，availability=${appUpdateInfo.updateAvailability()}",
                    tag = TAG
                )
            }
        }
    }

    /**
     * 显示强制升级弹窗
     */
    private fun showForceUpgradeDialog(appUpdateInfo: AppUpdateInfo) {
        LogHelper.logI("showForceUpgradeDialog: tips=${upgradeEntity?.upgradePoint}", TAG)

        // isUpgrading stays true while the dialog is shown, so resume checks are skipped until
        // startUpdateFlow clears it.
        upgradeDialog = UpgradeDialog.newInstance().also { it ->
            it.setResultListener(
                object : UpgradeDialog.UpgradeChoiceListener {
                    /**
                     * 用户确认升级
                     */
                    override fun onConfirm() {

                        // The flow is launched before the dialog is dismissed. Confirm is the only
                        // path from this dialog to the flow, since onCancel does nothing.
                        startUpdateFlow(appUpdateInfo, AppUpdateType.IMMEDIATE)

                        if (it.showsDialog)
                            it.dismiss()
                    }

                    /**
                     * 用户取消升级
                     */
                    override fun onCancel() {}
                }
            )
        }.also {
            // Needs a FragmentActivity on top. If there is none, or it yields no fragment manager,
            // the immediate flow starts without asking.
            getTopFragmentActivity()
                ?.supportFragmentManager
                ?.let { fragmentManager ->
                    it.showUpgradeDialog(
                        fragmentManager,
                        upgradeEntity?.upgradePoint ?: "",
                        true,
                    )
                } ?: let {
                LogHelper.logI(
                    "showForceUpgradeDialog: activity=${getTopActivity()}",
                    TAG
                )
                startUpdateFlow(appUpdateInfo, AppUpdateType.IMMEDIATE)
            }
        }
    }

    // region LifecycleEventObserver

    /**
     * 生命周期状态变化回调
     * 在页面恢复（ON_RESUME）时重新检查更新，销毁（ON_DESTROY）时注销安装状态监听
     * @param source 生命周期事件源
     * @param event 生命周期事件
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> onResumeEvent(event)
            Lifecycle.Event.ON_DESTROY -> onDestroyEvent(event)
            else -> {

            }
        }
    }

    private fun onDestroyEvent(event: Lifecycle.Event) {
        LogHelper.d(
            "onDestroy: event=${event}", TAG
        )

        // Stops onStateUpdate callbacks from this manager.
        appUpdateManager.unregisterListener(this@AppUpgradeImpl)
    }

    private fun onResumeEvent(event: Lifecycle.Event) {
        LogHelper.logI("onResume: event=${event}", TAG)

        // Checks again on every resume, such as after returning from the Play update screen. This
        // is how a downloaded flexible update gets installed.
        realCheckUpgrade()
    }

    /**
     * 应用内更新相关回调
     * */

    /**
     * 应用内更新的活动返回值
     * @param requestCode 请求码
     * @param resultCode 结果码
     * @param data 返回的 Intent 数据
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_UPDATE) {
            when (resultCode) {
                // A user cancellation and a Play failure are handled the same way.
                Activity.RESULT_CANCELED, ActivityResult.RESULT_IN_APP_UPDATE_FAILED -> {
                    // Only an immediate flow is retried. A cancelled flexible flow is left alone,
                    // and later checks for it only look for a finished download.
                    if (currentUpdateType == AppUpdateType.IMMEDIATE) {
                        LogHelper.logI("onActivityResult: 强制更新取消，继续更新", TAG)
                        realCheckUpgrade()
                    }
                }

                else -> {
                }
            }
        }
    }

    /**
     * 安装状态更新时的回调
     * @param state 当前安装状态
     */
    override fun onStateUpdate(state: InstallState) {
        LogHelper.logI(
            "onStateUpdate: state=${state.installStatus()}",
            TAG
        )

        when (state.installStatus()) {
            InstallStatus.DOWNLOADED -> {
                // Fires for flexible downloads while the listener is registered. completeUpdate
                // installs the downloaded update, which restarts the app.
                appUpdateManager.completeUpdate()
            }

            else -> {}
        }
    }

    // endregion

    companion object {
        private const val TAG = "AppUpgradeManager"

        // region 常量

        // 请求码匹配
        private const val REQUEST_CODE_UPDATE = 10

        /**
         * 强制更新的版本号键名
         */
        private const val FORCE_UPDATE_VERSION_CODE_KEY = "forceUpdateVersionCode"

        // endregion
    }
}
