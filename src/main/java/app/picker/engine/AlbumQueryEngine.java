/*
 * Deprecated contract for querying device albums and their media, delivering folders or pages of
 * LocalMedia through listener callbacks.
 */
package app.picker.engine;

import android.content.Context;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.LocalMediaFolder;

import com.luck.picture.lib.interfaces.OnQueryAlbumListener;
import com.luck.picture.lib.interfaces.OnQueryAllAlbumListener;
import com.luck.picture.lib.interfaces.OnQueryDataResultListener;

/**
 * 相册查询条件引擎
 */
@Deprecated
public interface AlbumQueryEngine {
    void loadFolders(Context context, OnQueryAlbumListener<LocalMediaFolder> folders);
    /**
     * Pages one bucket by page number and page size, filtered by an int mime type.
     */
    void loadMediaPageByBucket(Context context, long bucketId, int page, int limit, int mimeType, OnQueryDataResultListener<LocalMedia> callback);
    void loadMediaPage(Context context, long bucketId, int page, int limit, OnQueryDataResultListener<LocalMedia> callback);
    void loadAlbumFolders(Context context, OnQueryAllAlbumListener<LocalMediaFolder> callback);
}
