// Stand-in for AndroidX Media3 (androidx.media3.extractor.mp4): the MP4 container's extractor (reads nothing here).
package androidx.media3.extractor.mp4;

import androidx.media3.extractor.Extractor;

public final class Mp4Extractor implements Extractor {
    public Mp4Extractor() {
    }
}
