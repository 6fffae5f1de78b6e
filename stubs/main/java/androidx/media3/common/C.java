// Stand-in for AndroidX Media3 (androidx.media3.common): constants.
package androidx.media3.common;

/**
 * Only a handful of Media3's constants.
 */
public final class C {
    public static final long TIME_UNSET = Long.MIN_VALUE + 1;
    public static final int USAGE_MEDIA = 1;
    public static final int AUDIO_CONTENT_TYPE_SPEECH = 1;
    public static final int AUDIO_CONTENT_TYPE_MUSIC = 2;
    public static final int AUDIO_CONTENT_TYPE_MOVIE = 3;

    private C() {
    }
}
