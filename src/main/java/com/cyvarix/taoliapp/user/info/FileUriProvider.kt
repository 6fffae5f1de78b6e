/*
 * Copies the selected media path into the app sandbox and hands the new path to the callback,
 * keyed by the original path, within the same call.
 */
package com.cyvarix.taoliapp.user.info

import android.content.Context
import com.luck.picture.lib.engine.UriToFileTransformEngine
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.luck.picture.lib.utils.SandboxTransformUtils

class FileUriProvider:UriToFileTransformEngine {
    override fun onUriToFileAsyncTransform(context: Context, srcPath: String, mineType: String, call: OnKeyValueResultCallbackListener) {
        val fileUri = SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType)
        call.onCallback(srcPath, fileUri)
    }
}
