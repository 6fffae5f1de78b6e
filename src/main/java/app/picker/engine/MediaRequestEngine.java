package app.picker.engine;

import android.content.Context;

import com.luck.picture.lib.entity.LocalMedia;

import app.picker.callback.MediaResultListener;

@Deprecated
public interface MediaRequestEngine {
    /**
     * The result arrives through resultCallback, not as a return value.
     */
    void requestMedia(Context context, boolean isExternalPreview, int position, LocalMedia media, MediaResultListener<LocalMedia> resultCallback);
}
