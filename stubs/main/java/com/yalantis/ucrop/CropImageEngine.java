// Stand-in for uCrop (com.yalantis.ucrop): loads the images the crop page shows.
package com.yalantis.ucrop;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

public interface CropImageEngine {
    interface ResultListener<T> {
        void onResult(T result);
    }

    void loadImage(Context context, String url, ImageView imageView);

    void loadImage(Context context, Uri uri, int maxWidth, int maxHeight, ResultListener<Bitmap> listener);
}
