package app.picker.engine;

import android.content.Context;

import app.picker.callback.DubberViewEffect;

/**
 * 自定义裁剪
 */
public interface CropFileEngine {
    /**
     * Takes source and destination paths; the outcome goes to resultCallback.
     */
    void startCrop(Context context, String srcPath, String destinationPath, DubberViewEffect resultCallback);
}
