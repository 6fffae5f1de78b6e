package com.cyvarix.taoliapp.user.info

import android.content.Context
import engine.UriToFileEngine
import listener.PathResultCallback
import utils.DubberViewIntent

class FileUriProvider:UriToFileEngine {
    override fun transformUriToFile(context: Context, srcPath: String, mineType: String, call: PathResultCallback) {
        // The original path is passed back with the sandbox copy's URI, so the caller can pair
        // each result with its source.
        val fileUri = DubberViewIntent.copyToSandbox(context, srcPath, mineType)
        call.onResult(srcPath, fileUri)
    }
}
