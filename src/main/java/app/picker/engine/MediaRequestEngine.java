/*
 * Deprecated hook to fetch one LocalMedia at a position, flagged for external preview, answered
 * via an index callback.
 */
package app.picker.engine;

import android.content.Context;

import com.luck.picture.lib.entity.LocalMedia;

import com.luck.picture.lib.interfaces.OnCallbackIndexListener;

@Deprecated
public interface MediaRequestEngine {
    void requestMedia(Context context, boolean isExternalPreview, int position, LocalMedia media, OnCallbackIndexListener<LocalMedia> resultCallback);
}
