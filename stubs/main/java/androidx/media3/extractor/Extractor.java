// Stand-in for AndroidX Media3 (androidx.media3.extractor): reads samples out of a container format.
package androidx.media3.extractor;

public interface Extractor {
}
