/*
 * Adapts Luban's compression listener to the picture selector's key-value callback, answering each
 * source key with the compressed file's path, or with null.
 */
package com.cyvarix.taoliapp.user.info;

import top.zibin.luban.OnNewCompressListener;

import java.io.File;

import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;

// Reports the compressed file path, or null on error, back to the selector
public final class CompressCallback implements OnNewCompressListener {
    public final OnKeyValueResultCallbackListener callback;

    public CompressCallback(OnKeyValueResultCallbackListener callback) {
        this.callback = callback;
    }

    /**
     * Nothing needs reporting when compression starts.
     */
    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(String source, File compressFile) {
        // With a null callback the result is dropped; a null compressFile still answers the key,
        // with a null path.
        if (callback != null) {
            callback.onCallback(source, compressFile != null ? compressFile.getAbsolutePath() : null);
        }
    }

    @Override
    public void onError(String source, Throwable e) {
        // Errors also answer the source key, with null as the value, so the selector still hears
        // back for that source.
        if (callback != null) {
            callback.onCallback(source, null);
        }
    }
}
