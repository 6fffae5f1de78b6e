/*
 * Opens a preview from a fragment for one media item within a list, at a given position.
 */
package app.picker.engine;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

/**
 * 预览引擎
 */
public interface PreviewEngine {
    void startPreview(Fragment currentFragment, LocalMedia currentMedia, ArrayList<LocalMedia> currentMedias, int position);
}
