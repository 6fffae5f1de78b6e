/*
 * Bridges settings messages from Flutter to native actions and answers Flutter's queries about the
 * environment and configuration. Set requests go to onFlutterSet, which dispatches on the key
 * string to sharing, tab switching, tab bar visibility, saving images to the album, language
 * lookup and update checks. Get requests go to onFlutterGet, which serializes a map or the config
 * object before replying. The two notify methods push values the other way through postData. The
 * companion flag logoutClicked is shared mutable state that the tab-switch branch clears.
 */
package com.cyvarix.taoliapp.settings

import android.graphics.Bitmap
import android.text.TextUtils

import androidx.appcompat.app.AppCompatActivity
import androidx.collection.ArrayMap

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.orhanobut.logger.Logger
import com.cyvarix.taoliapp.di.SerializationModule
import com.cyvarix.taoliapp.feat.domain.local.IxrotorConfig
import com.cyvarix.taoliapp.feat.domain.remote.ServerConfig
import com.cyvarix.taoliapp.feat.router.mark
import com.cyvarix.taoliapp.feat.router.navDialogFragment
import com.cyvarix.taoliapp.feat.router.Router
import com.cyvarix.taoliapp.fx.common.util.logd
import com.cyvarix.taoliapp.fx.common.util.runOnUiThreadDelayed
import com.cyvarix.taoliapp.fx.hybrid.channel.ArgumentsBody
import com.cyvarix.taoliapp.fx.hybrid.channel.MsgHandler
import com.cyvarix.taoliapp.fx.stat.ChannelManager
import com.cyvarix.taoliapp.manager.EventCenter
import com.cyvarix.taoliapp.manager.I18nManager
import com.cyvarix.taoliapp.platform.share.ShareProxy
import com.cyvarix.taoliapp.update.AppUpdate

import io.flutter.plugin.common.BasicMessageChannel

import org.greenrobot.eventbus.EventBus

class SettingHandler(handlerKey: String) : MsgHandler(handlerKey) {

    companion object {
        /**
         * Public and mutable; within this class it is only read and reset to false in the
         * tab-switch branch.
         */
        var logoutClicked = false

        /**
         * These strings must match the keys Flutter sends; KEY_LANGUAGE is also reused as the
         * outgoing key in notifyFlutterLanguage, and KEY_NEW_VERSION only for outgoing posts.
         */
        private const val KEY_NEW_VERSION = "newVersion"
        private const val KEY_SHARE_TP = "showShareUI"
        private const val KEY_SHARE_WECHAT = "shareWeixin"
        private const val KEY_SWITCH_HOME = "tabbar"
        private const val KEY_TAB_BAR_VISIBLE = "tabBarVisible"
        private const val KEY_ENV = "env"
        private const val KEY_CONFIG = "config"
        private const val KEY_LANGUAGE = "language"
        private const val KEY_CHECK_UPDATE = "checkUpdate"
        private const val KEY_SAVE_AS_IMAGE = "saveAsImage"
    }

    override fun onFlutterSet(
        key: String,
        arguments: ArgumentsBody,
        reply: BasicMessageChannel.Reply<Any>
    ) {
        logd("Hybrid -> Setting -> onFlutterSet: key=$key, arguments=$arguments")
        when (key) {
            KEY_SHARE_TP -> {
                // The fallback makes type an Any, so a missing type becomes the string "type_url",
                // which never equals 1. Type 1 goes to shareImage, while 0, 2 or an absent value
                // goes to shareUrl.
                val type = arguments.argument<Int>("type") ?: "type_url"
                if (type == 1) {
                    shareImage(arguments)
                } else {
                    shareUrl(arguments)
                }
            }

            KEY_SWITCH_HOME -> {
                // The check only resets the flag, so after this branch it is always false.
                if (logoutClicked) {
                    logoutClicked = false
                }

                // Navigation is posted to the UI thread with zero delay; tab_index is read inside
                // the block and may be null.
                runOnUiThreadDelayed(0L) {
                    val index = arguments.argument<Int>("tab_index")
                    Router.Home.navToMain(tabIndex = index)
                }
            }

            KEY_TAB_BAR_VISIBLE -> {
                // Reads the whole payload as a Boolean rather than a named argument, and shows the
                // tab bar when it is missing.
                val visible = arguments.arguments<Boolean>() ?: true
                EventBus.getDefault()
                    .post(EventCenter.MAIN_TAB_UPDATE_VISIBLE(visible))
            }

            KEY_SAVE_AS_IMAGE -> {
                val bytes = arguments.argument<ByteArray>("fileBytes")
                val fileName = arguments.argument<String>("fileName")
                // Null bytes or a null or empty file name reply false at once, so the save is
                // never attempted.
                if (bytes == null || fileName.isNullOrEmpty()) {
                    reply.reply(false)
                    return
                }

                val fileBitmap = ConvertUtils.bytes2Bitmap(bytes)
                val uri = ImageUtils.save2Album(fileBitmap, fileName, Bitmap.CompressFormat.PNG)
                // The reply tells Flutter whether a file exists at the location save2Album
                // returned.
                reply.reply(FileUtils.isFileExists(uri))
            }

            KEY_SHARE_WECHAT -> {
                val url = arguments.argument<String>("url") ?: ""
                val title = arguments.argument<String>("title") ?: ""
                val description = arguments.argument<String>("description") ?: ""
                // Missing fields become empty strings, and a reply of false is sent only on
                // failure; this code sends no reply on success.
                ShareProxy(2).shareUrl(url, title, description) {
                    onFailed { _, _, _ -> reply.reply(false) }
                }
            }

            // 语言
            KEY_LANGUAGE -> {
                reply.reply(I18nManager.getLanguage())
            }
            // 升级
            KEY_CHECK_UPDATE -> {
                // The update check runs only while some activity is on top; no reply is sent
                // either way.
                val activity = ActivityUtils.getTopActivity()
                if (activity != null) {
                    AppUpdate.upgradeChecking()
                }
            }

            else -> {
                // Unknown keys are only logged and get no reply.
                logd("Hybrid -> Setting -> onFlutterSet: undefine key > key=$key, arguments=$arguments")
            }
        }
    }

    // show native share image ui
    private fun shareImage(arguments: ArgumentsBody) {
        // The dialog is built only if a file exists at this path; otherwise the request is only
        // logged.
        val imgFilePath = arguments.argument<String>("imgFilePath")

        // start share image
        val fileExists = FileUtils.isFileExists(imgFilePath)
        if (fileExists) {
            val fragment = "/app/share".mark()
                .withString("type", "type_image")
                .withString("image_path", imgFilePath)
                .navDialogFragment()

            val topActivity = ActivityUtils.getTopActivity()
            // The dialog needs an AppCompatActivity for its supportFragmentManager; any other top
            // activity only logs.
            val careChooseImageFragment = topActivity as? AppCompatActivity
            if (careChooseImageFragment != null) {
                fragment.show(
                    careChooseImageFragment.supportFragmentManager,
                    "/app/share"
                )
            } else {
                Logger.d("share: topActivity or fragment is null")
            }
        } else {
            Logger.d("share: image file not exist")
        }

    }

    // show native share url ui
    private fun shareUrl(arguments: ArgumentsBody) {
        // The URL to share is read from the imgFilePath argument and passed on as "url"; title and
        // description may be null.
        val imgFilePath = arguments.argument<String>("imgFilePath")

        if (!TextUtils.isEmpty(imgFilePath)) {
            val fragment =
                "/app/share".mark()
                    .withString("type", "type_url")
                    .withString("url", imgFilePath)
                    .withString("url_title", arguments.argument("title") as String?)
                    .withString("url_describe", arguments.argument("description") as String?)
                    .navDialogFragment()

            val topActivity = ActivityUtils.getTopActivity()
            val shareFragment = topActivity as? AppCompatActivity
            if (shareFragment != null) {
                fragment.show(
                    shareFragment.supportFragmentManager,
                    "/app/share"
                )
            } else {
                Logger.d("share: topActivity or fragment is null")
            }

        } else {
            Logger.d("share: url is null or empty")
        }
    }


    override fun onFlutterGet(
        key: String,
        arguments: ArgumentsBody,
        reply: BasicMessageChannel.Reply<Any>
    ) {
        logd("Hybrid -> Setting -> onFlutterGet: key=$key, arguments=$arguments")
        when (key) {
            KEY_ENV -> {
                // Four entries are sent: env, baseUrl, uuid and channel; the map is serialized
                // before the reply.
                val envMap = ArrayMap<String, Any?>()
                val serverEnv = ServerConfig.env
                logd("Hybrid -> Setting -> onFlutterGet: key=$key, env=$serverEnv")
                envMap["env"] = serverEnv
                envMap["baseUrl"] = ServerConfig.getBaseUrl()
                envMap["uuid"] = IxrotorConfig.deviceId
                envMap["channel"] = ChannelManager.getChannel()

                reply.reply(SerializationModule.obtain().serializeNullable(envMap))
            }

            KEY_CONFIG -> {
                // The config entity is serialized as is and may be null.
                reply.reply(SerializationModule.obtain().serializeNullable(IxrotorConfig.configEntity))
            }

            else -> {
                // Unknown get keys are logged and receive no reply.
                Logger.d("Hybrid -> Setting -> onFlutterGet: undefine key > key=$key, arguments=$arguments")
            }
        }
    }

    /**
     * Pushes the language to Flutter under the same key Flutter uses to query it; null is passed
     * through.
     */
    fun notifyFlutterLanguage(language: String?) {
        postData(KEY_LANGUAGE, language)
    }

    /**
     * Pushes the version string under newVersion; null is passed through.
     */
    fun notifyVersionToFlutter(newVersion: String?) {
        postData(KEY_NEW_VERSION, newVersion)
    }

}
