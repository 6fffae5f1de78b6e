package com.cyvarix.taoliapp.evaluate;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLegacyBitmap;

/**
 * Android's Bitmap.createBitmap(source) hands back the source itself only when it is immutable and wholly taken;
 * Robolectric's legacy Bitmap hands it back mutable too. A view's picture made from its drawing cache
 * (ConvertUtils.view2Bitmap) is then the cache itself, recycled as soon as the cache is turned off. This one copies a
 * mutable source, as Android does. Use it with {@code @Config(shadows = [ShadowCopyingBitmap::class])}.
 */
@Implements(Bitmap.class)
public class ShadowCopyingBitmap extends ShadowLegacyBitmap {

    @Implementation
    protected static Bitmap createBitmap(Bitmap src, int x, int y, int width, int height, Matrix matrix, boolean filter) {
        if (src.isMutable() && x == 0 && y == 0 && width == src.getWidth() && height == src.getHeight()
                && (matrix == null || matrix.isIdentity())) {
            return src.copy(src.getConfig(), false);
        }
        return ShadowLegacyBitmap.createBitmap(src, x, y, width, height, matrix, filter);
    }
}
