/*
 * Shows an upgrade dialog using the routed description, forced flag and APK URL. On confirm, it
 * downloads the APK on a background executor into the external cache directory, shows progress in
 * the dialog, and installs the file when the download finishes. Cancel, failure and pause all
 * delete the partial file, and cancel also stops the download and closes the activity. On Android
 * 8 and above, installing needs the unknown-sources permission. If that is missing, the settings
 * screen is opened through installLauncher, and installation is retried when the user returns.
 */
package com.cyvarix.taoliapp.upgrade

import app.route.RouterExt
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ActivityUtils
import com.cyvarix.taoliapp.fx.common.util.LogHelper
import com.cyvarix.taoliapp.fx.common.util.getTopActivity
import app.update.ApkInstaller
import com.cyvarix.taoliapp.update.UpgradeDownloadListener
import java.io.File
import java.lang.ref.WeakReference
import java.util.concurrent.Executors
import java.util.concurrent.ThreadPoolExecutor

@Route(path = "/app/upgrade")
class AppUpgradeActivity : AppCompatActivity() {

    private val executor = Executors.newCachedThreadPool() as ThreadPoolExecutor
    private var downloadRequest: UpgradeDownloadRequest? = null
    /**
     * Stays blank until a download starts, so the delete and install steps do nothing before then.
     */
    private var apkPath = ""
    private var dialog = UpgradeDialog.newInstance()
    private var installLauncher: ActivityResultLauncher<Intent>? = null

    @Autowired(name = "describe")
    @JvmField
    var description = ""

    @Autowired(name = "is_forced")
    @JvmField
    var isForced = false

    @Autowired(name = "apk_url")
    @JvmField
    var apkUrl = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 已有其他升级界面时关闭当前界面
        finishOtherUpgradeActivities()

        // The routed fields are first read after this call, so it must run before the dialog is
        // shown.
        RouterExt.injectActivity(this)

        // Registered in onCreate because AndroidX requires registration before the activity is
        // started. The result code is ignored: only the permission is checked again, and
        // installation is retried if it is now granted.
        installLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            val inISS = ApkInstaller.canInstallPackages(this)
            if (inISS) {
                installApk()
            }
        }

        dialog.setResultListener(object : UpgradeDialog.UpgradeChoiceListener {
            override fun onConfirm() {
                startDownload()
            }

            override fun onCancel() {
                downloadRequest?.cancel()
                deleteApkFile()
                finish()
            }
        })

        // Removes any dialog the fragment manager restored, such as after recreation, so only one
        // instance is shown. commitNow completes the removal before the new dialog is added.
        supportFragmentManager.fragments.filterIsInstance<UpgradeDialog>().forEach {
            supportFragmentManager.beginTransaction().remove(it).commitNow()
        }
        dialog.showUpgradeDialog(supportFragmentManager, description, isForced)
    }

    override fun onDestroy() {
        downloadRequest?.cancel()
        // shutdownNow interrupts the running download thread as well as cancelling the request.
        executor.shutdownNow()
        super.onDestroy()
    }

    private fun deleteApkFile() {
        if (apkPath.isBlank()) return
        val apkFile = File(apkPath)
        if (apkFile.exists() && apkFile.isFile) {
            apkFile.delete()
        }
    }

    private fun getFileNameFromUrl(url: String): String {
        val slash = url.lastIndexOf("/")
        return url.substring(slash, url.length)
    }

    private fun startDownload() {
        // Repeated confirms are ignored while a download is still running. With a blank URL,
        // nothing starts and the dialog stays open.
        if (downloadRequest?.isAlive() == true) return
        if (apkUrl.isBlank()) return

        apkPath = externalCacheDir.toString() + getFileNameFromUrl(apkUrl)
        downloadRequest = UpgradeDownloadRequest(
            apkUrl, apkPath,
            object : UpgradeDownloadListener {
                override fun onFailure() {
                    LogHelper.logDebug("UpgradeDownloadRequest: onFailure")
                    dialog?.dismiss()
                    deleteApkFile()
                }

                override fun onPrepared(contentLength: Long, fileName: String) {
                    LogHelper.logDebug("UpgradeDownloadRequest: onPrepared")
                }

                override fun onStarted() {
                    LogHelper.logDebug("UpgradeDownloadRequest: onStarted")
                }

                override fun onProgressChanged(progress: Int, fileName: String) {
                    dialog?.updateProgress(progress)
                }

                override fun onFinished(statusCode: Int, fileName: String) {
                    LogHelper.logDebug("UpgradeDownloadRequest: onFinished")
                    // Installation starts from the download callback, so it runs on whatever
                    // thread the request uses to report.
                    installApk()
                }

                override fun onPaused(downloaded: Int, total: Int, fileName: String) {
                    LogHelper.logDebug("UpgradeDownloadRequest: onPaused")
                    // A paused download is treated as abandoned, and its partial file is removed.
                    deleteApkFile()
                }
            }
        )
        val future = executor.submit(downloadRequest)
        WeakReference(future)
    }

    private fun installApk() {
        if (apkPath.isBlank()) return
        // Installation uses the current top activity rather than this one. If there is no top
        // activity, nothing happens.
        getTopActivity()?.let {
            val isSupportETS = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
            // Only Android 8 and above has the per-app unknown-sources permission. Earlier
            // versions install directly.
            if (isSupportETS) {
                val inES = ApkInstaller.canInstallPackages(it)
                if (!inES) {
                    val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES)
                    // The early return leaves installation to the launcher callback once the user
                    // comes back from settings.
                    installLauncher?.launch(intent)
                    return
                }
            }
            ApkInstaller.install(it as ComponentActivity, File(apkPath))
        }
    }

    private fun finishOtherUpgradeActivities() {
        ActivityUtils.getActivityList()!!.forEach {
            // This activity, not the other one, is finished when an older upgrade screen already
            // exists. Setup still continues for the rest of onCreate.
            if (it is AppUpgradeActivity && it != this) {
                finish()
            }
        }
    }
}
