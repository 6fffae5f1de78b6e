/*
 * Deprecated compression contract that takes LocalMedia items and returns the processed list
 * through an OnCallbackListener.
 */
package app.picker.engine;

import android.content.Context;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

import com.luck.picture.lib.interfaces.OnCallbackListener;

/**
 * 压缩引擎，提供压缩功能
 */
@Deprecated
public interface LegacyCompressEngine {
    void compress(Context context, ArrayList<LocalMedia> list, OnCallbackListener<ArrayList<LocalMedia>> listResultCallback);
}
