/*
 * Copies a file chosen in the picture selector into the app's sandbox storage and reports the
 * copy's path back to the selector's callback, keyed by the source path.
 */
package com.cyvarix.taoliapp.user.info

import android.content.Context
import com.luck.picture.lib.engine.UriToFileTransformEngine
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.luck.picture.lib.utils.SandboxTransformUtils

internal class MeSandboxFileEngine : UriToFileTransformEngine {
    override fun onUriToFileAsyncTransform(
        context: Context,
        srcPath: String,
        mineType: String,
        call: OnKeyValueResultCallbackListener
    ) {
        // The copy runs directly on the calling thread, and the result is passed on unchanged,
        // with srcPath as the key the selector matches against.
        val path = SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType)
        call.onCallback(srcPath, path)
    }
}
