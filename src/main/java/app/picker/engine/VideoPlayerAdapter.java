/*
 * Drives video preview on a MediaPlayerView: preparePlayer installs the MediaPlayer callbacks,
 * bindMedia sets looping and starts the file, and pause, resume, stop and release act on the
 * view's player. Registered OnPlayerListener instances hear when playback is ready, ends or fails,
 * in the order they were added.
 */
package app.picker.engine;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;

import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.widget.MediaPlayerView;

import java.util.concurrent.CopyOnWriteArrayList;

import com.luck.picture.lib.interfaces.OnPlayerListener;

public class VideoPlayerAdapter implements VideoPlayerEngine<MediaPlayerView> {
    public final CopyOnWriteArrayList<OnPlayerListener> mListeners = new CopyOnWriteArrayList<>();

    @Override
    public void addListener(OnPlayerListener listener) {
        // Duplicates are ignored, so one listener gets each event once.
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    @Override
    public View createView(Context context) {
        return new MediaPlayerView(context);
    }

    @Override
    public void removeListener(OnPlayerListener listener) {
        // Passing null removes every listener.
        if (listener != null) {
            mListeners.remove(listener);
        } else {
            mListeners.clear();
        }
    }

    @Override
    public void releasePlayer(MediaPlayerView mediaPlayerView) {
        mediaPlayerView.release();
    }

    @Override
    public boolean isPlaying(MediaPlayerView mediaPlayerView) {
        // A view without a player counts as not playing.
        MediaPlayer mediaPlayer = mediaPlayerView.getMediaPlayer();
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    @Override
    public void onPause(MediaPlayerView mediaPlayerView) {
        MediaPlayer mediaPlayer = mediaPlayerView.getMediaPlayer();
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }

    @Override
    public void preparePlayer(MediaPlayerView mediaPlayerView) {
        MediaPlayer mediaPlayer = mediaPlayerView.initMediaPlayer();
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Playback starts as soon as preparation completes, before listeners hear
                // onPlayerReady.
                mp.start();
                for (int i = 0; i < mListeners.size(); i++) {
                    mListeners.get(i).onPlayerReady();
                }
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Resetting returns the player to its idle state, so it needs a data source again
                // before it can play.
                mp.reset();
                for (int i = 0; i < mListeners.size(); i++) {
                    mListeners.get(i).onPlayerEnd();
                }
                mediaPlayerView.clearCanvas();
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                for (int i = 0; i < mListeners.size(); i++) {
                    mListeners.get(i).onPlayerError();
                }
                // Returning false makes MediaPlayer call the completion listener next, so an error
                // also resets the player, sends onPlayerEnd and clears the canvas.
                return false;
            }
        });
    }

    @Override
    public void stopPlayer(MediaPlayerView mediaPlayerView) {
        // Same as releasePlayer: both release the view's player.
        mediaPlayerView.release();
    }

    @Override
    public void onResume(MediaPlayerView mediaPlayerView) {
        MediaPlayer mediaPlayer = mediaPlayerView.getMediaPlayer();
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    @Override
    public void bindMedia(MediaPlayerView mediaPlayerView, LocalMedia media) {
        // Unlike the other methods this does not null-check getMediaPlayer, so the view must
        // already have a player, as preparePlayer sets up; looping follows the selector config's
        // isLoopAutoPlay.
        mediaPlayerView.getMediaPlayer().setLooping(SelectorProviders.getInstance().getSelectorConfig().isLoopAutoPlay);
        mediaPlayerView.start(media.getAvailablePath());
    }

}
