// Stand-in for the Aliyun player SDK (com.aliyun.player): the player interface, its states, modes and listeners.
package com.aliyun.player;

import android.graphics.Bitmap;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.nativeclass.CacheConfig;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.nativeclass.TrackInfo;
import com.aliyun.player.videoview.AliDisplayView;
import com.cicada.player.utils.media.DrmCallback;

import java.util.Map;

public interface IPlayer {
    int unknow = -1;
    int idle = 0;
    int initalized = 1;
    int prepared = 2;
    int started = 3;
    int paused = 4;
    int stopped = 5;
    int completion = 6;
    int error = 7;

    enum MirrorMode { MIRROR_MODE_NONE, MIRROR_MODE_HORIZONTAL, MIRROR_MODE_VERTICAL }

    enum ScaleMode { SCALE_ASPECT_FIT, SCALE_ASPECT_FILL, SCALE_TO_FILL }

    enum RotateMode { ROTATE_0, ROTATE_90, ROTATE_180, ROTATE_270 }

    enum SeekMode { Accurate, Inaccurate }

    enum IPResolveType { IpResolveWhatEver, IpResolveV4, IpResolveV6 }

    enum Option { RenderFPS, DownloadBitrate, VideoBitrate, AudioBitrate }

    enum PropertyKey { RESPONSE_INFO, CONNECT_INFO }

    class RenderFrameCallbackConfig {
        public boolean mVideoDataAddr;
        public boolean mAudioDataAddr;
    }

    interface OnStateChangedListener { void onStateChanged(int newState); }

    interface OnPreparedListener { void onPrepared(); }

    interface OnCompletionListener { void onCompletion(); }

    interface OnErrorListener { void onError(ErrorInfo errorInfo); }

    interface OnInfoListener { void onInfo(InfoBean infoBean); }

    interface OnSeekCompleteListener { void onSeekComplete(); }

    interface OnLoadingStatusListener {
        void onLoadingBegin();

        void onLoadingProgress(int percent, float netSpeed);

        void onLoadingEnd();
    }

    interface OnTrackChangedListener {
        void onChangedSuccess(TrackInfo trackInfo);

        void onChangedFail(TrackInfo trackInfo, ErrorInfo errorInfo);
    }

    interface OnVideoSizeChangedListener { void onVideoSizeChanged(int width, int height); }

    interface OnRenderingStartListener { void onRenderingStart(); }

    interface OnVideoRenderedListener { void onVideoRendered(long timeMs, long pts); }

    interface OnTrackReadyListener { void onTrackReady(MediaInfo mediaInfo); }

    interface OnSubtitleDisplayListener { void onSubtitleShow(int trackIndex, long id, String data); }

    interface OnSnapShotListener { void onSnapShot(Bitmap bitmap, int width, int height); }

    interface OnSeiDataListener { void onSeiData(int type, byte[] data); }

    interface OnReportEventListener { void onEventParam(Map<String, String> params); }

    interface OnRenderFrameCallback { boolean onRenderFrame(Object frameInfo); }

    interface OnPreRenderFrameCallback { boolean onPreRenderFrame(Object frameInfo); }

    interface OnChooseTrackIndexListener { int onChooseTrackIndex(TrackInfo[] trackInfos); }

    void prepare();

    void start();

    void pause();

    void stop();

    void reset();

    void release();

    void reload();

    void redraw();

    void seekTo(long position);

    void seekTo(long position, SeekMode mode);

    long getDuration();

    void setSpeed(float speed);

    float getSpeed();

    void setVolume(float volume);

    float getVolume();

    void setMute(boolean mute);

    boolean isMute();

    void setLoop(boolean loop);

    boolean isLoop();

    void setAutoPlay(boolean autoPlay);

    boolean isAutoPlay();

    void setScaleMode(ScaleMode mode);

    ScaleMode getScaleMode();

    void setMirrorMode(MirrorMode mode);

    MirrorMode getMirrorMode();

    void setRotateMode(RotateMode mode);

    RotateMode getRotateMode();

    int getVideoWidth();

    int getVideoHeight();

    int getVideoRotation();

    void setDisplay(SurfaceHolder holder);

    void setSurface(Surface surface);

    void setDisplayView(AliDisplayView displayView);

    void surfaceChanged();

    void clearScreen();

    void setVideoBackgroundColor(int color);

    void snapshot();

    String getPlayerName();

    void setPreferPlayerName(String name);

    long getNativeContextAddr();

    Object getOption(Option option);

    String getPropertyString(PropertyKey key);

    PlayerConfig getConfig();

    void setConfig(PlayerConfig config);

    void setCacheConfig(CacheConfig config);

    MediaInfo getMediaInfo();

    TrackInfo currentTrack(int type);

    TrackInfo currentTrack(TrackInfo.Type type);

    void selectTrack(int index);

    void selectTrack(int index, boolean accurate);

    void addExtSubtitle(String uri);

    void selectExtSubtitle(int trackIndex, boolean select);

    void setMaxAccurateSeekDelta(int delta);

    void setFastStart(boolean fastStart);

    void setStreamDelayTime(int index, int time);

    void setIPResolveType(IPResolveType type);

    void setDefaultBandWidth(int bandWidth);

    void enableHardwareDecoder(boolean enable);

    void setFilterConfig(FilterConfig filterConfig);

    void updateFilterConfig(String target, FilterConfig.FilterOptions options);

    void setFilterInvalid(String target, boolean invalid);

    void sendCustomEvent(String args);

    void setVideoTag(int[] tags);

    void setTraceId(String traceId);

    void setRenderFrameCallbackConfig(RenderFrameCallbackConfig config);

    void setDrmCallback(DrmCallback callback);

    void setOnStateChangedListener(OnStateChangedListener listener);

    void setOnPreparedListener(OnPreparedListener listener);

    void setOnCompletionListener(OnCompletionListener listener);

    void setOnErrorListener(OnErrorListener listener);

    void setOnInfoListener(OnInfoListener listener);

    void setOnSeekCompleteListener(OnSeekCompleteListener listener);

    void setOnLoadingStatusListener(OnLoadingStatusListener listener);

    void setOnTrackChangedListener(OnTrackChangedListener listener);

    void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener);

    void setOnRenderingStartListener(OnRenderingStartListener listener);

    void setOnVideoRenderedListener(OnVideoRenderedListener listener);

    void setOnTrackReadyListener(OnTrackReadyListener listener);

    void setOnSubtitleDisplayListener(OnSubtitleDisplayListener listener);

    void setOnSnapShotListener(OnSnapShotListener listener);

    void setOnSeiDataListener(OnSeiDataListener listener);

    void setOnReportEventListener(OnReportEventListener listener);

    void setOnRenderFrameCallback(OnRenderFrameCallback callback);

    void setOnPreRenderFrameCallback(OnPreRenderFrameCallback callback);

    void setOnChooseTrackIndexListener(OnChooseTrackIndexListener listener);
}
