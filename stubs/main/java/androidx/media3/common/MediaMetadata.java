// Stand-in for AndroidX Media3 (androidx.media3.common): what a media item is (its title).
package androidx.media3.common;

public final class MediaMetadata {
    public static final MediaMetadata EMPTY = new MediaMetadata(null);
    public final CharSequence title;

    public MediaMetadata(CharSequence title) {
        this.title = title;
    }
}
