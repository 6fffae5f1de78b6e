/*
 * Image-loading contract: plain, size-bounded, album-cover and grid loads into an ImageView, plus
 * pausing and resuming requests per context.
 */
package app.picker.engine;

import android.content.Context;
import android.widget.ImageView;

public interface ImageEngine {

    void loadImage(Context context, String url, ImageView imageView);
    void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight);
    void loadAlbumCover(Context context, String url, ImageView imageView);
    void loadGridImage(Context context, String url, ImageView imageView);
    void pauseRequests(Context context);
    void resumeRequests(Context context);
}
