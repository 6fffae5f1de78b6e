package im.zego.digitalmobile.e;

/**
 * Stand-in for the ZEGO digital human SDK's (R8-named) preview renderer: it keeps the size and the
 * count of the frames it is given; nothing is drawn (there is no GL here).
 */
public class PreviewRenderer {
    private int width;
    private int height;
    private long frameCount;

    public void onFrame(int width, int height) {
        this.width = width;
        this.height = height;
        frameCount++;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public long getFrameCount() {
        return frameCount;
    }
}
