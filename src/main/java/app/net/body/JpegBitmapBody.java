package app.net.body;

import android.graphics.Bitmap;

import en.k_2;

import nm.d0_2;
import nm.x_2;

/**
 * 实现 Bitmap 的请求执行体
 */

public class JpegBitmapBody extends d0_2 {

    public final Bitmap bitmap;

    public JpegBitmapBody(Bitmap bitmap){
        this.bitmap = bitmap;
    }

    @Override
    public x_2 b() {
        return x_2.j("image/jpg");
    }

    @Override
    public void r(k_2 ioSource) {
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, ioSource.B0());
    }

}
