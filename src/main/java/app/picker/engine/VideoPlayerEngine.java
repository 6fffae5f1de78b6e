/*
 * Contract for a custom video preview player, generic over the player view type T: createView
 * builds it, preparePlayer and bindMedia start playback, the rest pause, resume, stop, release and
 * manage listeners.
 */
package app.picker.engine;

import android.content.Context;
import android.view.View;

import com.luck.picture.lib.entity.LocalMedia;

import com.luck.picture.lib.interfaces.OnPlayerListener;

/**
 * 自定义视频预览
 */
public interface VideoPlayerEngine<T> {
    void addListener(OnPlayerListener listener);
    View createView(Context context);
    void removeListener(OnPlayerListener listener);
    void releasePlayer(T player);
    void stopPlayer(T player);
    void bindMedia(T player, LocalMedia media);
    void preparePlayer(T player);
    boolean isPlaying(T player);
    void onPause(T player);
    void onResume(T player);
}
