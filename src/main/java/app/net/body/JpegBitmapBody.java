/*
 * Turns a Bitmap into an OkHttp request body by compressing it as JPEG at quality 90 straight into
 * the request sink when the body is written.
 */
package app.net.body;

import android.graphics.Bitmap;

import okio.BufferedSink;

import okhttp3.RequestBody;
import okhttp3.MediaType;

/**
 * 实现 Bitmap 的请求执行体
 */

public class JpegBitmapBody extends RequestBody {

    public final Bitmap bitmap;

    public JpegBitmapBody(Bitmap bitmap){
        this.bitmap = bitmap;
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse("image/jpg");
    }

    @Override
    public void writeTo(BufferedSink ioSource) {
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, ioSource.outputStream());
    }

}
