// Stand-in for ExoPlayer's OkHttp extension (com.google.android.exoplayer2.ext.okhttp, extension-okhttp 2.19.1, which the
// registry does not serve): an HttpDataSource that reads the requested range of a URI over the OkHttp client it is given.
package com.google.android.exoplayer2.ext.okhttp;

import android.net.Uri;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.upstream.BaseDataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.HttpDataSource;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class OkHttpDataSource extends BaseDataSource implements HttpDataSource {

    public static final class Factory implements HttpDataSource.Factory {
        private final Call.Factory callFactory;
        private final RequestProperties defaultRequestProperties = new RequestProperties();
        private String userAgent;

        public Factory(Call.Factory callFactory) {
            this.callFactory = callFactory;
        }

        public Factory setUserAgent(String userAgent) {
            this.userAgent = userAgent;
            return this;
        }

        @Override
        public Factory setDefaultRequestProperties(Map<String, String> properties) {
            defaultRequestProperties.clearAndSet(properties);
            return this;
        }

        @Override
        public OkHttpDataSource createDataSource() {
            return new OkHttpDataSource(callFactory, userAgent, defaultRequestProperties.getSnapshot());
        }
    }

    private final Call.Factory callFactory;
    private final String userAgent;
    private final RequestProperties requestProperties = new RequestProperties();
    private DataSpec dataSpec;
    private Response response;
    private InputStream stream;
    private long bytesLeft;
    private boolean opened;

    private OkHttpDataSource(Call.Factory callFactory, String userAgent, Map<String, String> defaults) {
        super(true);
        this.callFactory = callFactory;
        this.userAgent = userAgent;
        requestProperties.set(defaults);
    }

    @Override
    public long open(DataSpec dataSpec) throws HttpDataSourceException {
        this.dataSpec = dataSpec;
        transferInitializing(dataSpec);
        Request.Builder request = new Request.Builder().url(dataSpec.uri.toString());
        for (Map.Entry<String, String> header : requestProperties.getSnapshot().entrySet()) {
            request.header(header.getKey(), header.getValue());
        }
        for (Map.Entry<String, String> header : dataSpec.httpRequestHeaders.entrySet()) {
            request.header(header.getKey(), header.getValue());
        }
        if (dataSpec.position != 0 || dataSpec.length != C.LENGTH_UNSET) {
            String end = dataSpec.length == C.LENGTH_UNSET ? "" : String.valueOf(dataSpec.position + dataSpec.length - 1);
            request.header("Range", "bytes=" + dataSpec.position + "-" + end);
        }
        if (userAgent != null) request.header("User-Agent", userAgent);
        if (!dataSpec.isFlagSet(DataSpec.FLAG_ALLOW_GZIP)) request.header("Accept-Encoding", "identity");
        RequestBody body = dataSpec.httpBody != null ? RequestBody.create(dataSpec.httpBody, (MediaType) null) : null;
        if (body == null && dataSpec.httpMethod == DataSpec.HTTP_METHOD_POST) body = RequestBody.create(new byte[0], (MediaType) null);
        request.method(dataSpec.getHttpMethodString(), body);
        try {
            // This stub blocks on execute, while the library enqueues the call and waits on a
            // future, so an interrupt can cancel it.
            response = callFactory.newCall(request.build()).execute();
            stream = response.body().byteStream();
        } catch (IOException e) {
            throw HttpDataSourceException.createForIOException(e, dataSpec, HttpDataSourceException.TYPE_OPEN);
        }
        int code = response.code();
        if (!response.isSuccessful()) {
            Map<String, List<String>> headers = response.headers().toMultimap();
            closeResponse();
            // This stub passes an empty body to the exception, while the library reads the error
            // response body into it and opens a 416 for a position at the end of the resource as
            // empty instead of throwing.
            throw new InvalidResponseCodeException(code, response.message(), null, headers, dataSpec, new byte[0]);
        }
        long contentLength = response.body().contentLength();
        // A server that ignored the range answers 200 with the whole resource: skip to the position asked for.
        long skip = code == HttpURLConnection.HTTP_OK ? dataSpec.position : 0;
        try {
            while (skip > 0) {
                long skipped = stream.skip(skip);
                // When skip returns nothing, this stub stops and reads from wherever the stream
                // stands, while the library fails the open if it cannot reach the requested
                // position.
                if (skipped <= 0) break;
                skip -= skipped;
            }
        } catch (IOException e) {
            closeResponse();
            throw HttpDataSourceException.createForIOException(e, dataSpec, HttpDataSourceException.TYPE_OPEN);
        }
        if (dataSpec.length != C.LENGTH_UNSET) {
            bytesLeft = dataSpec.length;
        } else if (contentLength != -1) {
            bytesLeft = contentLength - (code == HttpURLConnection.HTTP_OK ? dataSpec.position : 0);
        } else {
            bytesLeft = C.LENGTH_UNSET;
        }
        opened = true;
        transferStarted(dataSpec);
        return bytesLeft;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws HttpDataSourceException {
        if (length == 0) return 0;
        if (bytesLeft == 0) return C.RESULT_END_OF_INPUT;
        int max = bytesLeft == C.LENGTH_UNSET ? length : (int) Math.min(length, bytesLeft);
        int read;
        try {
            read = stream.read(buffer, offset, max);
        } catch (IOException e) {
            throw HttpDataSourceException.createForIOException(e, dataSpec, HttpDataSourceException.TYPE_READ);
        }
        if (read == -1) return C.RESULT_END_OF_INPUT;
        if (bytesLeft != C.LENGTH_UNSET) bytesLeft -= read;
        bytesTransferred(read);
        return read;
    }

    @Override
    public Uri getUri() {
        return response == null ? null : Uri.parse(response.request().url().toString());
    }

    @Override
    public void close() {
        if (opened) {
            opened = false;
            transferEnded();
        }
        closeResponse();
    }

    private void closeResponse() {
        if (response != null) {
            response.close();
        }
        stream = null;
    }

    @Override
    public void setRequestProperty(String name, String value) {
        requestProperties.set(name, value);
    }

    @Override
    public void clearRequestProperty(String name) {
        requestProperties.remove(name);
    }

    @Override
    public void clearAllRequestProperties() {
        requestProperties.clear();
    }

    @Override
    public int getResponseCode() {
        return response == null ? -1 : response.code();
    }

    @Override
    public Map<String, List<String>> getResponseHeaders() {
        return response == null ? Collections.emptyMap() : new HashMap<>(response.headers().toMultimap());
    }
}
