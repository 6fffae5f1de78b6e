// Stand-in for AndroidX Media3 (androidx.media3.common.util): a width and height in pixels.
package androidx.media3.common.util;

public final class Size {
    public static final Size ZERO = new Size(0, 0);

    private final int width;
    private final int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
