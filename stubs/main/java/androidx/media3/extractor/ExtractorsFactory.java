// Stand-in for AndroidX Media3 (androidx.media3.extractor): makes the extractors to try on a stream.
package androidx.media3.extractor;

import android.net.Uri;

import java.util.List;
import java.util.Map;

public interface ExtractorsFactory {
    Extractor[] createExtractors();

    default Extractor[] createExtractors(Uri uri, Map<String, List<String>> responseHeaders) {
        return createExtractors();
    }
}
