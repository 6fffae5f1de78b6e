/*
 * Compresses images chosen in the picture selector with Luban and hands each result back through
 * CompressCallback to the selector's listener. INSTANCE is a shared engine that keeps no state
 * between calls.
 */
package com.cyvarix.taoliapp.user.info;

import android.content.Context;
import android.net.Uri;

import top.zibin.luban.Luban;

import java.util.ArrayList;

import com.luck.picture.lib.engine.CompressFileEngine;

import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// Compression engine for the picture selector
public final class ImageCompressor implements CompressFileEngine {
    @NotNull
    public static final ImageCompressor INSTANCE = new ImageCompressor();

    @Override
    public void onStartCompress(@Nullable Context context, @Nullable ArrayList<Uri> source, @Nullable OnKeyValueResultCallbackListener callback) {
        // ignoreBy(100) makes Luban skip files of 100 KB or less. launch() starts the run, and
        // each source reports through the listener built from callback.
        Luban.with(context)
                .load(source)
                .ignoreBy(100)
                .setCompressListener(new CompressCallback(callback))
                .launch();
    }
}
