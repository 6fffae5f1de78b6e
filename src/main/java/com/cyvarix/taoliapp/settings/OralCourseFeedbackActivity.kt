/*
 * Shows the oral course feedback web page and lets that page pick images from the device. The page
 * URL is the configured feedback address with the current language and a platform value added as
 * query pairs. When the page asks for a file, the web layout's listener stores WebKit's callback
 * and starts an image picker through a launcher registered in onCreate. The picker result is
 * turned into URIs or into null on cancel, passed to the stored callback, and the callback is then
 * cleared, so each request is answered once.
 */
package com.cyvarix.taoliapp.settings

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.alibaba.android.arouter.facade.annotation.Route
import com.cyvarix.taoliapp.feat.web.IxrotorWebActivity
import com.cyvarix.taoliapp.feat.web.IxrotorWebFileListener
import com.cyvarix.taoliapp.fx.common.util.appendQueryPairs
import app.device.I18nExporter
import app.prefs.IxrotorConfig

@Route(path = "/app/settings/ai-course-feedback", extras = 1)
class OralCourseFeedbackActivity : IxrotorWebActivity() {

    /** 与 [IxrotorWebFileListener.openFileChooser] 配套，向 WebKit 返回选中文件或取消 */
    private var fileCallback: ValueCallback<Array<Uri>>? = null

    /**
     * Set in onCreate, because the Activity Result API requires registration before the activity
     * starts; while it is null, launchPicker does nothing.
     */
    private var fileChooserLauncher: ActivityResultLauncher<Intent>? = null

    override fun injectUrl(): String {
        // The language code is sent as the language query value; platform is always sent as 1.
        val lang = I18nExporter.getLanguageOr()
        return IxrotorConfig.oralCourseFeedbackUrl
            .appendQueryPairs(
                "language", lang,
                "platform", "1",
            )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fileChooserLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK && result.data != null) {
                result.data?.let { deliverPickedUris(it) }
            } else {
                // 取消：回调 null 并清空回调
                fileCallback?.onReceiveValue(null)
                fileCallback = null
            }
        }
        binding.ixrotorWebLayout.ixrotorWebFileListener = (object : IxrotorWebFileListener {
            override fun openFileChooser(
                filePathCallback: ValueCallback<Array<Uri>>,
                fileChooserParams: WebChromeClient.FileChooserParams,
            ) {
                // Kept so the picker result handler can answer this request; a second request
                // before a result replaces it.
                fileCallback = filePathCallback
                launchPicker(fileChooserParams)
            }
        })
    }

    private fun launchPicker(params: WebChromeClient.FileChooserParams) {
        val pickIntent = Intent(
            Intent.ACTION_PICK,
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
        )
        fileChooserLauncher?.launch(pickIntent)
    }

    private fun deliverPickedUris(data: Intent) {
        val uris = arrayListOf<Uri>()
        val single = data.data
        val clip = data.clipData
        // A single data URI takes priority, and clip data is read only when it is absent; if
        // neither is present, the page gets an empty array rather than null.
        when {
            single != null -> uris.add(single)
            clip != null -> {
                for (i in 0 until clip.itemCount) {
                    uris.add(clip.getItemAt(i).uri)
                }
            }
        }
        fileCallback?.onReceiveValue(uris.toTypedArray())
        // Cleared after answering so the same callback is never invoked twice.
        fileCallback = null
    }

    override fun onDestroy() {
        fileCallback = null
        super.onDestroy()
    }
}
