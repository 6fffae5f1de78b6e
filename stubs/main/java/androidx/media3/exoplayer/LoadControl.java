// Stand-in for AndroidX Media3 (androidx.media3.exoplayer): decides how much media to buffer.
package androidx.media3.exoplayer;

public interface LoadControl {
}
