/*
 * Crops the file at srcPath into destinationPath, reporting through a key-value result callback.
 */
package app.picker.engine;

import android.content.Context;

import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;

/**
 * 自定义裁剪
 */
public interface CropFileEngine {
    void startCrop(Context context, String srcPath, String destinationPath, OnKeyValueResultCallbackListener resultCallback);
}
