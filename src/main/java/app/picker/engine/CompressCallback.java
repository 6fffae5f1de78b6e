/*
 * Starts compressing a list of Uris, reporting results through a key-value callback listener.
 */
package app.picker.engine;

import android.content.Context;
import android.net.Uri;

import java.util.ArrayList;

import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;

/**
 * 压缩
 */
public interface CompressCallback {
    void onStartCompress(Context context, ArrayList<Uri> list, OnKeyValueResultCallbackListener callback);
}
