/*
 * Starts cropping from a fragment, given media Uris, source paths and a request code.
 */
package app.picker.engine;

import android.net.Uri;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

/**
 * 裁剪
 */
public interface CropCallback {
    void onStartCrop(Fragment currentFragment, Uri currentLocalMedia, Uri dataSource, ArrayList<String> dataCropSource, int requestCode);
}
