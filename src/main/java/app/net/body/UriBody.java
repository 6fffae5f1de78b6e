package app.net.body;

import android.net.Uri;

import app.thread.AppUtils;

import en.k_2;
import en.o0_2;

import java.io.IOException;
import java.io.InputStream;

import nm.d0_2;
import nm.x_2;

/**
 * 实现 文件 的请求执行体
 */
public class UriBody extends d0_2 {

    public final Uri uri;

    public UriBody(Uri uri){
        this.uri = uri;
    }

    @Override
    public x_2 b() {
        return x_2.j("image/jpg");
    }

    @Override
    public void r(k_2 ioSource) throws IOException {
        InputStream inputStream = AppUtils.getContentResolver().openInputStream(uri);
        ioSource.y(o0_2.u(inputStream));
    }

}
