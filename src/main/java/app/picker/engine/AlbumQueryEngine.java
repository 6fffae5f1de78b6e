package app.picker.engine;

import android.content.Context;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.LocalMediaFolder;

import app.picker.callback.AlbumFoldersCallback;
import app.picker.callback.MediaPageCallback;
import app.picker.callback.RegionLessonScoreHelper;

/**
 * 相册查询条件引擎
 */
@Deprecated
public interface AlbumQueryEngine {
    /**
     * Folders are delivered through the callback, not returned.
     */
    void loadFolders(Context context, RegionLessonScoreHelper<LocalMediaFolder> folders);
    /**
     * Same as loadMediaPage but also filtered by mimeType; page and limit select one page of
     * results.
     */
    void loadMediaPageByBucket(Context context, long bucketId, int page, int limit, int mimeType, MediaPageCallback<LocalMedia> callback);
    void loadMediaPage(Context context, long bucketId, int page, int limit, MediaPageCallback<LocalMedia> callback);
    void loadAlbumFolders(Context context, AlbumFoldersCallback<LocalMediaFolder> callback);
}
