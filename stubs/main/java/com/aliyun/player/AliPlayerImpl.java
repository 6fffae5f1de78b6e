// Stand-in for the Aliyun player SDK (com.aliyun.player): a player that keeps its source, state, position, speed and settings and calls its listeners as a player does, without decoding media. Its duration is read at prepare from the media a URL source names where that lies on this machine (a local file, or the loopback server that stands in for the backend): an HLS playlist's segment lengths added up; then the player ends (or loops) when its position reaches it. Elsewhere the duration stays unknown (0) and the player plays on until paused or stopped.
package com.aliyun.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.CacheConfig;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.nativeclass.TrackInfo;
import com.aliyun.player.source.BitStreamSource;
import com.aliyun.player.source.LiveSts;
import com.aliyun.player.source.StsInfo;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidAuth;
import com.aliyun.player.source.VidMps;
import com.aliyun.player.source.VidSts;
import com.aliyun.player.videoview.AliDisplayView;
import com.cicada.player.utils.media.DrmCallback;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

class AliPlayerImpl implements AliPlayer {
    private static final long POSITION_INTERVAL = 500;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Object source;
    private int state = idle;
    private long position;
    private long duration;
    private long startedAt;
    private float speed = 1f;
    private float volume = 1f;
    private boolean mute;
    private boolean loop;
    private boolean autoPlay;
    private ScaleMode scaleMode = ScaleMode.SCALE_ASPECT_FIT;
    private MirrorMode mirrorMode = MirrorMode.MIRROR_MODE_NONE;
    private RotateMode rotateMode = RotateMode.ROTATE_0;
    private PlayerConfig config = new PlayerConfig();
    private OnStateChangedListener stateChangedListener;
    private OnPreparedListener preparedListener;
    private OnCompletionListener completionListener;
    private OnErrorListener errorListener;
    private OnInfoListener infoListener;
    private OnSeekCompleteListener seekCompleteListener;
    private OnLoadingStatusListener loadingStatusListener;
    private OnTrackChangedListener trackChangedListener;

    private final Runnable positionTask = new Runnable() {
        @Override
        public void run() {
            if (state == started && !reachedEnd()) {
                info(InfoCode.CurrentPosition, currentPosition());
                handler.postDelayed(this, nextTick());
            }
        }
    };

    AliPlayerImpl(Context context) {
    }

    private long currentPosition() {
        if (state != started) {
            return position;
        }
        long now = position + (long) ((SystemClock.uptimeMillis() - startedAt) * speed);
        return duration > 0 ? Math.min(now, duration) : now;
    }

    /** Time until the next position report: the report interval, or less where the media ends sooner. */
    private long nextTick() {
        if (duration <= 0) {
            return POSITION_INTERVAL;
        }
        long left = (long) Math.ceil((duration - currentPosition()) / (double) speed);
        return Math.max(1, Math.min(POSITION_INTERVAL, left));
    }

    /** At the end of a media of known length: starts it again when looping, else completes. */
    private boolean reachedEnd() {
        if (duration <= 0 || currentPosition() < duration) {
            return false;
        }
        if (loop) {
            position = 0;
            startedAt = SystemClock.uptimeMillis();
            info(InfoCode.LoopingStart, 0);
            return false;
        }
        setState(completion);
        if (completionListener != null) {
            completionListener.onCompletion();
        }
        return true;
    }

    /** The length in ms of the media [source] names, where it can be read on this machine; else 0. */
    private static long mediaLength(Object source) {
        if (!(source instanceof UrlSource) || ((UrlSource) source).getUri() == null) {
            return 0;
        }
        return playlistLength(((UrlSource) source).getUri(), 2);
    }

    /** An HLS playlist's length: its segments' #EXTINF seconds added up; a master playlist's first variant's. */
    private static long playlistLength(String uri, int depth) {
        String text = readLocal(uri);
        if (text == null || !text.startsWith("#EXTM3U")) {
            return 0;
        }
        double seconds = 0;
        String variant = null;
        boolean variantNext = false;
        for (String line : text.split("\r?\n")) {
            line = line.trim();
            if (line.startsWith("#EXTINF:")) {
                String value = line.substring("#EXTINF:".length());
                int comma = value.indexOf(',');
                try {
                    seconds += Double.parseDouble((comma >= 0 ? value.substring(0, comma) : value).trim());
                } catch (NumberFormatException e) {
                    return 0;
                }
            } else if (line.startsWith("#EXT-X-STREAM-INF")) {
                variantNext = true;
            } else if (variantNext && !line.isEmpty() && !line.startsWith("#")) {
                variant = variant == null ? line : variant;
                variantNext = false;
            }
        }
        if (seconds == 0 && variant != null && depth > 0) {
            try {
                return playlistLength(URI.create(uri).resolve(variant).toString(), depth - 1);
            } catch (IllegalArgumentException e) {
                return 0;
            }
        }
        return Math.round(seconds * 1000);
    }

    /** The text at [uri] if it is a local file or on the loopback server; null for any other host or a failure. */
    private static String readLocal(String uri) {
        try {
            URI u = URI.create(uri);
            String scheme = u.getScheme();
            if (scheme == null || scheme.equals("file")) {
                return new String(Files.readAllBytes(scheme == null ? Paths.get(uri) : Paths.get(u)), StandardCharsets.UTF_8);
            }
            String host = u.getHost();
            boolean loopback = host != null && (host.equals("localhost") || host.startsWith("127.")
                    || host.equals("[::1]") || host.equals("::1"));
            if (!loopback || !(scheme.equals("http") || scheme.equals("https"))) {
                return null;
            }
            HttpURLConnection connection = (HttpURLConnection) u.toURL().openConnection();
            connection.setConnectTimeout(3000);
            connection.setReadTimeout(3000);
            try {
                if (connection.getResponseCode() != 200) {
                    return null;
                }
                try (InputStream in = connection.getInputStream()) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    in.transferTo(out);
                    return out.toString(StandardCharsets.UTF_8);
                }
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            return null;
        }
    }

    private void setState(int newState) {
        if (state == started && newState != started) {
            position = currentPosition();
            handler.removeCallbacks(positionTask);
        }
        state = newState;
        if (newState == started) {
            startedAt = SystemClock.uptimeMillis();
            handler.postDelayed(positionTask, nextTick());
        }
        if (stateChangedListener != null) {
            stateChangedListener.onStateChanged(newState);
        }
    }

    private void info(InfoCode code, long value) {
        if (infoListener != null) {
            infoListener.onInfo(new InfoBean(code, value, null));
        }
    }

    private void setSource(Object source) {
        this.source = source;
        position = 0;
        duration = 0;
        setState(initalized);
    }

    @Override
    public void setDataSource(UrlSource source) {
        setSource(source);
    }

    @Override
    public void setDataSource(VidAuth source) {
        setSource(source);
    }

    @Override
    public void setDataSource(VidSts source) {
        setSource(source);
    }

    @Override
    public void setDataSource(VidMps source) {
        setSource(source);
    }

    @Override
    public void setDataSource(LiveSts source) {
        setSource(source);
    }

    @Override
    public void setDataSource(BitStreamSource source) {
        setSource(source);
    }

    /** Prepared at once when there is a source (only its length is read); an error without one. */
    @Override
    public void prepare() {
        if (source == null) {
            setState(error);
            if (errorListener != null) {
                errorListener.onError(new ErrorInfo(ErrorCode.ERROR_UNKNOWN, "no data source"));
            }
            return;
        }
        // All three loading events fire together inside prepare here; the Aliyun player sends them
        // while it buffers, with real percentages and network speed.
        if (loadingStatusListener != null) {
            loadingStatusListener.onLoadingBegin();
            loadingStatusListener.onLoadingProgress(100, 0f);
            loadingStatusListener.onLoadingEnd();
        }
        duration = mediaLength(source);
        setState(prepared);
        // onPrepared fires inside the prepare call here, before it returns; the Aliyun player
        // prepares asynchronously and calls it later.
        if (preparedListener != null) {
            preparedListener.onPrepared();
        }
        if (autoPlay) {
            info(InfoCode.AutoPlayStart, 0);
            setState(started);
        }
    }

    @Override
    public void start() {
        if (state == completion && duration > 0 && position >= duration) {
            position = 0;
        }
        if (state == prepared || state == paused || state == completion) {
            setState(started);
        }
    }

    @Override
    public void pause() {
        if (state == started) {
            setState(paused);
        }
    }

    @Override
    public void stop() {
        if (state != idle && state != stopped) {
            setState(stopped);
        }
    }

    @Override
    public void reset() {
        handler.removeCallbacks(positionTask);
        source = null;
        position = 0;
        duration = 0;
        setState(idle);
    }

    /**
     * Listeners and source are dropped without a state callback; the Aliyun player cannot be used
     * after release, but this one can take a new source and play again.
     */
    @Override
    public void release() {
        handler.removeCallbacks(positionTask);
        source = null;
        state = idle;
        stateChangedListener = null;
        preparedListener = null;
        completionListener = null;
        errorListener = null;
        infoListener = null;
        seekCompleteListener = null;
        loadingStatusListener = null;
        trackChangedListener = null;
    }

    @Override
    public void reload() {
        if (source != null) {
            prepare();
        }
    }

    @Override
    public void redraw() {
    }

    @Override
    public void seekTo(long position) {
        seekTo(position, SeekMode.Inaccurate);
    }

    @Override
    public void seekTo(long position, SeekMode mode) {
        // The position moves at once and onSeekComplete fires before this returns, with the state
        // unchanged; the Aliyun player seeks asynchronously and reports completion later.
        this.position = duration > 0 ? Math.min(Math.max(0, position), duration) : Math.max(0, position);
        startedAt = SystemClock.uptimeMillis();
        info(InfoCode.CurrentPosition, this.position);
        if (seekCompleteListener != null) {
            seekCompleteListener.onSeekComplete();
        }
    }

    @Override
    public long getDuration() {
        return duration;
    }

    @Override
    public void setSpeed(float speed) {
        position = currentPosition();
        startedAt = SystemClock.uptimeMillis();
        this.speed = speed;
    }

    @Override
    public float getSpeed() {
        return speed;
    }

    @Override
    public void setVolume(float volume) {
        this.volume = volume;
    }

    @Override
    public float getVolume() {
        return volume;
    }

    @Override
    public void setMute(boolean mute) {
        this.mute = mute;
    }

    @Override
    public boolean isMute() {
        return mute;
    }

    @Override
    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    @Override
    public boolean isLoop() {
        return loop;
    }

    @Override
    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    @Override
    public boolean isAutoPlay() {
        return autoPlay;
    }

    @Override
    public void setScaleMode(ScaleMode mode) {
        scaleMode = mode;
    }

    @Override
    public ScaleMode getScaleMode() {
        return scaleMode;
    }

    @Override
    public void setMirrorMode(MirrorMode mode) {
        mirrorMode = mode;
    }

    @Override
    public MirrorMode getMirrorMode() {
        return mirrorMode;
    }

    @Override
    public void setRotateMode(RotateMode mode) {
        rotateMode = mode;
    }

    @Override
    public RotateMode getRotateMode() {
        return rotateMode;
    }

    @Override
    public int getVideoWidth() {
        // This and the next two getters always give 0 here, since nothing is decoded; the Aliyun
        // player reports the video's size and rotation once prepared.
        return 0;
    }

    @Override
    public int getVideoHeight() {
        return 0;
    }

    @Override
    public int getVideoRotation() {
        return 0;
    }

    /**
     * This and the display calls below are ignored, so no frame is drawn on any holder, surface or
     * view.
     */
    @Override
    public void setDisplay(SurfaceHolder holder) {
    }

    @Override
    public void setSurface(Surface surface) {
    }

    @Override
    public void setDisplayView(AliDisplayView displayView) {
    }

    @Override
    public void surfaceChanged() {
    }

    @Override
    public void clearScreen() {
    }

    @Override
    public void setVideoBackgroundColor(int color) {
    }

    /**
     * Nothing is captured and the snapshot listener is dropped, so onSnapShot never fires, unlike
     * the Aliyun player, which delivers a bitmap of the current frame.
     */
    @Override
    public void snapshot() {
    }

    @Override
    public String getPlayerName() {
        return "stand-in";
    }

    @Override
    public void setPreferPlayerName(String name) {
    }

    @Override
    public long getNativeContextAddr() {
        return 0;
    }

    @Override
    public Object getOption(Option option) {
        // null for every option here; the Aliyun player returns the current rendering rate or
        // bitrate.
        return null;
    }

    @Override
    public String getPropertyString(PropertyKey key) {
        return null;
    }

    @Override
    public PlayerConfig getConfig() {
        return config;
    }

    @Override
    public void setConfig(PlayerConfig config) {
        this.config = config;
    }

    @Override
    public void setCacheConfig(CacheConfig config) {
    }

    @Override
    public MediaInfo getMediaInfo() {
        // null even after prepare here, so callers get no tracks or media details; the Aliyun
        // player returns them once prepared.
        return null;
    }

    @Override
    public TrackInfo currentTrack(int type) {
        return null;
    }

    @Override
    public TrackInfo currentTrack(TrackInfo.Type type) {
        return null;
    }

    @Override
    public void selectTrack(int index) {
        selectTrack(index, false);
    }

    /**
     * Every switch fails here through onChangedFail, since there are no tracks; onChangedSuccess
     * never fires.
     */
    @Override
    public void selectTrack(int index, boolean accurate) {
        if (trackChangedListener != null) {
            TrackInfo track = new TrackInfo(index);
            trackChangedListener.onChangedFail(track, new ErrorInfo(ErrorCode.ERROR_UNKNOWN, "no track " + index));
        }
    }

    @Override
    public void addExtSubtitle(String uri) {
    }

    @Override
    public void selectExtSubtitle(int trackIndex, boolean select) {
    }

    /**
     * This and the tuning, network, decoder, filter, event and trace setters below have no effect
     * here.
     */
    @Override
    public void setMaxAccurateSeekDelta(int delta) {
    }

    @Override
    public void setFastStart(boolean fastStart) {
    }

    @Override
    public void setStreamDelayTime(int index, int time) {
    }

    @Override
    public void setIPResolveType(IPResolveType type) {
    }

    @Override
    public void setDefaultBandWidth(int bandWidth) {
    }

    @Override
    public void enableHardwareDecoder(boolean enable) {
    }

    @Override
    public void setFilterConfig(FilterConfig filterConfig) {
    }

    @Override
    public void updateFilterConfig(String target, FilterConfig.FilterOptions options) {
    }

    @Override
    public void setFilterInvalid(String target, boolean invalid) {
    }

    @Override
    public void sendCustomEvent(String args) {
    }

    @Override
    public void setVideoTag(int[] tags) {
    }

    @Override
    public void setTraceId(String traceId) {
    }

    @Override
    public void setRenderFrameCallbackConfig(RenderFrameCallbackConfig config) {
    }

    @Override
    public void setDrmCallback(DrmCallback callback) {
    }

    /**
     * Credential updates are ignored and the expiry callback is dropped, so onVerifyAuth never
     * fires here.
     */
    @Override
    public void updateStsInfo(StsInfo stsInfo) {
    }

    @Override
    public void updateVidAuth(VidAuth vidAuth) {
    }

    @Override
    public void setOnVerifyTimeExpireCallback(OnVerifyTimeExpireCallback callback) {
    }

    /**
     * Both cache-path lookups give null here, as nothing is cached.
     */
    @Override
    public String getCacheFilePath(String url) {
        return null;
    }

    @Override
    public String getCacheFilePath(String vid, String format, String definition, int previewTime) {
        return null;
    }

    @Override
    public void invokeComponent(String component) {
    }

    @Override
    public void setOnStateChangedListener(OnStateChangedListener listener) {
        stateChangedListener = listener;
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        preparedListener = listener;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        completionListener = listener;
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        errorListener = listener;
    }

    @Override
    public void setOnInfoListener(OnInfoListener listener) {
        infoListener = listener;
    }

    @Override
    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        seekCompleteListener = listener;
    }

    @Override
    public void setOnLoadingStatusListener(OnLoadingStatusListener listener) {
        loadingStatusListener = listener;
    }

    @Override
    public void setOnTrackChangedListener(OnTrackChangedListener listener) {
        trackChangedListener = listener;
    }

    /**
     * This and the setters below drop their listeners, so video-size, render, track-ready,
     * subtitle, SEI, report, frame and track-choice callbacks never fire here, unlike the Aliyun
     * player.
     */
    @Override
    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
    }

    @Override
    public void setOnRenderingStartListener(OnRenderingStartListener listener) {
    }

    @Override
    public void setOnVideoRenderedListener(OnVideoRenderedListener listener) {
    }

    @Override
    public void setOnTrackReadyListener(OnTrackReadyListener listener) {
    }

    @Override
    public void setOnSubtitleDisplayListener(OnSubtitleDisplayListener listener) {
    }

    @Override
    public void setOnSnapShotListener(OnSnapShotListener listener) {
    }

    @Override
    public void setOnSeiDataListener(OnSeiDataListener listener) {
    }

    @Override
    public void setOnReportEventListener(OnReportEventListener listener) {
    }

    @Override
    public void setOnRenderFrameCallback(OnRenderFrameCallback callback) {
    }

    @Override
    public void setOnPreRenderFrameCallback(OnPreRenderFrameCallback callback) {
    }

    @Override
    public void setOnChooseTrackIndexListener(OnChooseTrackIndexListener listener) {
    }
}
