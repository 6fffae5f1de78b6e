// Stand-in for AndroidX Media3 (androidx.media3.exoplayer.trackselection): picks the tracks to play.
package androidx.media3.exoplayer.trackselection;

public abstract class TrackSelector {
}
