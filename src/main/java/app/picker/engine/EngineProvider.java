/*
 * One access point to the picker's engines and callbacks; getCutEngine returns the CropFileEngine
 * while getCropFileEngine returns a FloatEntryManager.
 */
package app.picker.engine;

import com.luck.picture.lib.entity.LocalMedia;

import app.picker.callback.ResultCallback;

/**
 * 通用引擎
 */
public interface EngineProvider {
    AlbumQueryEngine getAlbumQueryEngine();
    LegacyCompressEngine getCompressEngine();
    CropFileEngine getCutEngine();
    app.picker.entry.EntranceEntry getFileEngine();
    VideoPlayerEngine getVideoPlayerEngine();
    ImageEngine getImageEngine();
    MediaRequestEngine getPreviewEngine();
    ResultCallback<LocalMedia> getResultCallback();
    CompressCallback getCompressCallback();
    app.picker.callback.FloatEntryManager getCropFileEngine();
}
