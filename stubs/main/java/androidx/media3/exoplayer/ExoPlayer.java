// Stand-in for AndroidX Media3 (androidx.media3.exoplayer): the player, made by its Builder.
package androidx.media3.exoplayer;

import android.content.Context;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.trackselection.TrackSelector;

import java.util.List;

public interface ExoPlayer extends Player {
    void setMediaSource(MediaSource mediaSource);

    void setMediaSources(List<MediaSource> mediaSources);

    void setAudioAttributes(AudioAttributes audioAttributes, boolean handleAudioFocus);

    boolean getShuffleModeEnabled();

    void setShuffleModeEnabled(boolean shuffleModeEnabled);

    final class Builder {
        private final Context context;
        private MediaSource.Factory mediaSourceFactory;
        private TrackSelector trackSelector;
        private LoadControl loadControl;
        private DefaultRenderersFactory renderersFactory;
        private AudioAttributes audioAttributes;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMediaSourceFactory(MediaSource.Factory factory) {
            mediaSourceFactory = factory;
            return this;
        }

        public Builder setTrackSelector(TrackSelector trackSelector) {
            this.trackSelector = trackSelector;
            return this;
        }

        public Builder setLoadControl(LoadControl loadControl) {
            this.loadControl = loadControl;
            return this;
        }

        public Builder setRenderersFactory(DefaultRenderersFactory renderersFactory) {
            this.renderersFactory = renderersFactory;
            return this;
        }

        public Builder setAudioAttributes(AudioAttributes audioAttributes, boolean handleAudioFocus) {
            this.audioAttributes = audioAttributes;
            return this;
        }

        /**
         * Only the media source factory reaches the player here; Media3 also applies the other
         * settings and allows one build per builder.
         */
        public ExoPlayer build() {
            return new ExoPlayerImpl(mediaSourceFactory);
        }
    }
}
