/*
 * Streams the content behind a Uri into an OkHttp request body, opening it through the app's
 * content resolver only when the body is written.
 */
package app.net.body;

import android.net.Uri;

import app.thread.AppUtils;

import okio.BufferedSink;
import okio.Okio;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.RequestBody;
import okhttp3.MediaType;

/**
 * 实现 文件 的请求执行体
 */
public class UriBody extends RequestBody {

    public final Uri uri;

    public UriBody(Uri uri){
        this.uri = uri;
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse("image/jpg");
    }

    @Override
    public void writeTo(BufferedSink ioSource) throws IOException {
        // Each writeTo call opens a fresh stream, and the finally block closes it even when
        // copying fails.
        InputStream inputStream = AppUtils.getContentResolver().openInputStream(uri);
        try {
            ioSource.writeAll(Okio.source(inputStream));
        } finally {
            if (inputStream != null) {
                inputStream.close();
            }
        }
    }

}
