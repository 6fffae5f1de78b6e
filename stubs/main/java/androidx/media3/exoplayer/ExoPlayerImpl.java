// Stand-in for AndroidX Media3 (androidx.media3.exoplayer): a player that keeps its items, state, position, speed,
// volume and repeat mode and calls its listeners as a player does, without loading or decoding media. An item's length
// is known only when its source gave one (ConcatenatingMediaSource2); then the player ends (or repeats) when the
// position reaches it; otherwise it plays on until paused or stopped.
package androidx.media3.exoplayer;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;
import android.view.SurfaceHolder;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.VideoSize;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.SingleItemSource;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

final class ExoPlayerImpl implements ExoPlayer {

    private AudioAttributes audioAttributes;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Player.Listener> listeners = new CopyOnWriteArrayList<>();
    private final List<MediaSource.Item> items = new ArrayList<>();
    private final MediaSource.Factory mediaSourceFactory;
    private int state = STATE_IDLE;
    private boolean playWhenReady;
    private boolean playing;
    private int repeatMode = REPEAT_MODE_OFF;
    private boolean shuffleModeEnabled;
    private float volume = 1f;
    private PlaybackParameters parameters = PlaybackParameters.DEFAULT;
    private long basePosition;
    private long startedAt;
    private final Runnable endTask = this::onEnd;

    ExoPlayerImpl(MediaSource.Factory mediaSourceFactory) {
        this.mediaSourceFactory = mediaSourceFactory;
    }

    private long totalDuration() {
        long total = 0;
        for (MediaSource.Item item : items) {
            if (item.durationMs == C.TIME_UNSET) {
                return C.TIME_UNSET;
            }
            total += item.durationMs;
        }
        return items.isEmpty() ? C.TIME_UNSET : total;
    }

    private void setState(int newState) {
        if (state != newState) {
            state = newState;
            for (Player.Listener l : listeners) {
                l.onPlaybackStateChanged(newState);
            }
        }
        updatePlaying();
    }

    private void updatePlaying() {
        boolean now = state == STATE_READY && playWhenReady;
        if (now == playing) {
            return;
        }
        if (now) {
            startedAt = SystemClock.uptimeMillis();
        } else {
            basePosition = getCurrentPosition();
        }
        playing = now;
        reschedule();
        for (Player.Listener l : listeners) {
            l.onIsPlayingChanged(now);
        }
    }

    /** Posts the end of the media for when the position will reach the known length. */
    private void reschedule() {
        handler.removeCallbacks(endTask);
        long total = totalDuration();
        if (playing && total != C.TIME_UNSET) {
            handler.postDelayed(endTask, (long) (Math.max(0, total - basePosition) / parameters.speed));
        }
    }

    private void onEnd() {
        // Both repeat modes restart the whole list at 0 with no transition or discontinuity event,
        // whereas Media3 repeats only the current item in REPEAT_MODE_ONE and reports the repeat.
        if (repeatMode != REPEAT_MODE_OFF) {
            basePosition = 0;
            startedAt = SystemClock.uptimeMillis();
            reschedule();
            return;
        }
        basePosition = Math.max(0, totalDuration());
        setState(STATE_ENDED);
    }

    @Override
    public void addListener(Player.Listener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(Player.Listener listener) {
        listeners.remove(listener);
    }

    private void replace(List<MediaSource.Item> newItems) {
        items.clear();
        items.addAll(newItems);
        basePosition = 0;
        startedAt = SystemClock.uptimeMillis();
        if (!items.isEmpty()) {
            for (Player.Listener l : listeners) {
                l.onMediaItemTransition(items.get(0).mediaItem, 3);
            }
        }
    }

    private MediaSource sourceOf(MediaItem mediaItem) {
        return mediaSourceFactory != null ? mediaSourceFactory.createMediaSource(mediaItem) : new SingleItemSource(mediaItem);
    }

    @Override
    public void setMediaSource(MediaSource mediaSource) {
        replace(mediaSource.getItems());
    }

    @Override
    public void setMediaSources(List<MediaSource> mediaSources) {
        List<MediaSource.Item> all = new ArrayList<>();
        for (MediaSource s : mediaSources) {
            all.addAll(s.getItems());
        }
        replace(all);
    }

    @Override
    public void setMediaItem(MediaItem mediaItem) {
        setMediaSource(sourceOf(mediaItem));
    }

    @Override
    public void setMediaItems(List<MediaItem> mediaItems) {
        List<MediaSource> sources = new ArrayList<>();
        for (MediaItem m : mediaItems) {
            sources.add(sourceOf(m));
        }
        setMediaSources(sources);
    }

    @Override
    public void addMediaItem(MediaItem mediaItem) {
        // Unlike Media3, adding tells no listener of the timeline change, and a pending end keeps
        // the old total until something calls reschedule.
        items.addAll(sourceOf(mediaItem).getItems());
    }

    @Override
    public void clearMediaItems() {
        items.clear();
        stop();
    }

    @Override
    public int getMediaItemCount() {
        return items.size();
    }

    /**
     * Moving from one item into the next happens by position alone here; no onMediaItemTransition
     * fires, unlike Media3 during playback.
     */
    @Override
    public MediaItem getCurrentMediaItem() {
        if (items.isEmpty()) {
            return null;
        }
        long position = getCurrentPosition();
        for (MediaSource.Item item : items) {
            if (item.durationMs == C.TIME_UNSET || position < item.durationMs) {
                return item.mediaItem;
            }
            position -= item.durationMs;
        }
        return items.get(items.size() - 1).mediaItem;
    }

    /** Ready at once when there are items (nothing is loaded); idle without. */
    @Override
    public void prepare() {
        if (items.isEmpty()) {
            setState(STATE_IDLE);
            return;
        }
        setState(STATE_BUFFERING);
        setState(STATE_READY);
    }

    @Override
    public void play() {
        setPlayWhenReady(true);
    }

    @Override
    public void pause() {
        setPlayWhenReady(false);
    }

    @Override
    public void stop() {
        basePosition = getCurrentPosition();
        setState(STATE_IDLE);
    }

    @Override
    public void release() {
        handler.removeCallbacksAndMessages(null);
        playing = false;
        state = STATE_IDLE;
        listeners.clear();
    }

    @Override
    public void seekTo(long positionMs) {
        PositionInfo old = new PositionInfo(0, getCurrentPosition());
        basePosition = Math.max(0, positionMs);
        startedAt = SystemClock.uptimeMillis();
        if (state == STATE_ENDED) {
            setState(STATE_READY);
        }
        reschedule();
        PositionInfo now = new PositionInfo(0, basePosition);
        for (Player.Listener l : listeners) {
            l.onPositionDiscontinuity(old, now, DISCONTINUITY_REASON_SEEK);
        }
    }

    @Override
    public void seekTo(int mediaItemIndex, long positionMs) {
        // Lengths of C.TIME_UNSET count as 0 here, so with SingleItemSource items every index
        // lands at positionMs in the first item, and an index past the end is clamped rather than
        // rejected as Media3 does.
        long offset = 0;
        for (int i = 0; i < mediaItemIndex && i < items.size(); i++) {
            offset += Math.max(0, items.get(i).durationMs);
        }
        seekTo(offset + positionMs);
    }

    @Override
    public long getCurrentPosition() {
        long position = basePosition;
        if (playing) {
            position += (long) ((SystemClock.uptimeMillis() - startedAt) * parameters.speed);
        }
        long total = totalDuration();
        return total == C.TIME_UNSET ? position : Math.min(position, total);
    }

    @Override
    public long getDuration() {
        return totalDuration();
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    @Override
    public int getPlaybackState() {
        return state;
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady != playWhenReady) {
            this.playWhenReady = playWhenReady;
            for (Player.Listener l : listeners) {
                l.onPlayWhenReadyChanged(playWhenReady, 1);
            }
        }
        if (playWhenReady && state == STATE_ENDED) {
            basePosition = 0;
            setState(STATE_READY);
        }
        updatePlaying();
    }

    @Override
    public boolean getShuffleModeEnabled() {
        return shuffleModeEnabled;
    }

    @Override
    public void setShuffleModeEnabled(boolean shuffleModeEnabled) {
        // Media3 notifies listeners of shuffle, repeat, volume and speed changes; these setters
        // tell none, and shuffle never reorders items here.
        this.shuffleModeEnabled = shuffleModeEnabled;
    }

    @Override
    public int getRepeatMode() {
        return repeatMode;
    }

    @Override
    public void setRepeatMode(int repeatMode) {
        this.repeatMode = repeatMode;
    }

    @Override
    public float getVolume() {
        return volume;
    }

    @Override
    public void setVolume(float volume) {
        this.volume = volume;
    }

    @Override
    public PlaybackParameters getPlaybackParameters() {
        return parameters;
    }

    @Override
    public void setAudioAttributes(AudioAttributes audioAttributes, boolean handleAudioFocus) {
        this.audioAttributes = audioAttributes;
    }

    @Override
    public void setPlaybackParameters(PlaybackParameters parameters) {
        basePosition = getCurrentPosition();
        startedAt = SystemClock.uptimeMillis();
        this.parameters = parameters;
        reschedule();
    }

    @Override
    public void setPlaybackSpeed(float speed) {
        setPlaybackParameters(new PlaybackParameters(speed));
    }

    @Override
    public VideoSize getVideoSize() {
        return VideoSize.UNKNOWN;
    }

    @Override
    public void setVideoSurface(Surface surface) {
    }

    @Override
    public void setVideoSurfaceHolder(SurfaceHolder holder) {
    }

    @Override
    public void setVideoTextureView(android.view.TextureView textureView) {
    }

    @Override
    public void clearVideoSurface() {
    }

    @Override
    public androidx.media3.common.util.Size getSurfaceSize() {
        return androidx.media3.common.util.Size.ZERO;
    }
}
