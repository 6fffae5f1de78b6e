/*
 * Shows an upgrade dialog, downloads the APK into the external cache directory on a background
 * pool, then installs it. onCreate injects the router fields before showing the dialog, so the
 * dialog gets the injected description and forced flag. Download callbacks update the dialog's
 * progress, install on finish, and delete the file on pause or failure. If install permission is
 * missing on Android O or later, the unknown-sources settings screen opens and the launcher
 * retries on return.
 */
package com.cyvarix.taoliapp.update

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.blankj.utilcode.util.ActivityUtils
import com.didiglobal.booster.instrument.ShadowExecutors
import com.orhanobut.logger.Logger
import com.cyvarix.taoliapp.feat.router.injectByRouter
import com.cyvarix.taoliapp.upgrade.UpgradeDownloadRequest
import java.io.File
import java.lang.ref.WeakReference
import java.util.concurrent.ThreadPoolExecutor

class AppUpgradeActivity : AppCompatActivity() {

    /**
     * registerForActivityResult must run before the activity is started, so this is set in
     * onCreate and only used later by installApk.
     */
    private var launcher: ActivityResultLauncher<Intent>? = null

    /**
     * Null until the user confirms; kept so repeated taps are ignored and so cancel and onDestroy
     * can stop it.
     */
    private var downloadRequest: UpgradeDownloadRequest? = null

    @JvmField
    @Autowired(name = "is_forced")
    var isForced: Boolean = false

    @JvmField
    @Autowired(name = "describe")
    var describe: String = ""

    @JvmField
    @Autowired(name = "apk_url")
    var apkUrl: String = ""

    private val threadPool =
        ShadowExecutors.newOptimizedCachedThreadPool("\u200bcom.cyvarix.taoliapp.update.AppUpgradeActivity") as ThreadPoolExecutor

    /**
     * Empty until getLatestApk runs, so installApk and deleteApkFile return early before any
     * download has begun.
     */
    private var filePath: String = ""

    private var mUpdateDialog: UpgradeDialog = UpgradeDialog.newInstance()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        injectByRouter()

        // Returning from the "unknown sources" settings screen: install once permission is granted
        launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (AppUpgradeUtils.isPackageInstallPermission(this)) {
                installApk()
            }
        }

        mUpdateDialog.setChooseResult(object : UpgradeDialog.ChooseResult {
            override fun updateNow() {
                getLatestApk()
            }

            override fun cancelUpdate() {
                downloadRequest?.cancel()
                deleteApkFile()
                finish()
            }
        })
        // Removes UpgradeDialog fragments the fragment manager restored after recreation, so only
        // the new dialog, wired to this activity's callbacks, remains.
        supportFragmentManager.fragments.filterIsInstance<UpgradeDialog>().forEach {
            supportFragmentManager.beginTransaction().remove(it).commitNow()
        }
        mUpdateDialog.show(supportFragmentManager, describe, isForced)
    }

    override fun onDestroy() {
        downloadRequest?.cancel()
        threadPool.shutdownNow()
        super.onDestroy()
    }


    fun getLatestApk() {
        // Ignores repeated "update now" taps while the current request is still running.
        if (downloadRequest?.isAlive() == true) return
        if (apkUrl.isBlank()) return
        // For example, a cache dir ending in "/cache" and a url ending in "/files/app-2.apk" give
        // a path ending in "/cache/app-2.apk".
        filePath = "${externalCacheDir}${getFilePath(apkUrl)}"
        downloadRequest = UpgradeDownloadRequest(
            apkUrl, filePath, object : UpgradeDownloadListener {
                override fun onStarted() {
                    Logger.d("onStarted")
                }

                override fun onProgressChanged(progress: Int, downloadUrl: String) {
                    if (mUpdateDialog != null) {
                        mUpdateDialog.setProgress(progress)
                    }
                }

                override fun onPrepared(contentLength: Long, downloadUrl: String) {
                    Logger.d("onPrepared")
                }

                override fun onPaused(progress: Int, completeSize: Int, downloadUrl: String) {
                    Logger.d("onPaused")
                    deleteApkFile()
                }

                override fun onFinished(completeSize: Int, downloadUrl: String) {
                    Logger.d("onFinished")
                    installApk()
                }

                override fun onFailure() {
                    Logger.d("onFailure")
                    if (mUpdateDialog != null) {
                        mUpdateDialog.dismiss()
                    }
                    deleteApkFile()
                }
            })
        // The request runs on the cached pool; onDestroy's shutdownNow interrupts it if the
        // activity goes away mid-download.
        val future = threadPool.submit(downloadRequest!!)
        WeakReference(future)
    }


    private fun installApk() {
        if (filePath.isBlank()) return
        // Installs from whichever activity is on top, returning silently if there is none.
        val topActivity = ActivityUtils.getTopActivity() ?: return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !AppUpgradeUtils.isPackageInstallPermission(
                topActivity
            )
        ) {
            // Opens the per-app unknown-sources setting; the launcher callback calls installApk
            // again once permission is granted.
            val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES)
            launcher?.launch(intent)
            return
        }
      AppUpgradeUtils.installApk(topActivity as ComponentActivity, File(filePath))
    }

    private fun deleteApkFile() {
        if (filePath.isBlank()) return
        val file = File(filePath)
        if (file.exists() && file.isFile) {
            file.delete()
        }
    }

    // Last path segment of the url, including its leading "/"
    private fun getFilePath(url: String): String {
        return url.substring(url.lastIndexOf("/"), url.length)
    }

}
