/*
 * Request body that sends JSON: either a prepared string, or an object that Gson serialises only
 * when the body is written.
 */
package app.net.body;

import android.text.TextUtils;

import com.google.gson.Gson;

import okio.BufferedSink;

import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.charset.Charset;

import okhttp3.RequestBody;
import okhttp3.MediaType;

public class JsonBody<T> extends RequestBody {

    public T value;
    public Type type;
    public String json;

    public JsonBody(T value, Type type) {
        this.value = value;
        this.type = type;
    }

    public JsonBody(String json) {
        this.json = json;
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse("application/json; charset=utf-8");
    }

    @Override
    public void writeTo(BufferedSink ioSource) throws IOException {
        Gson gson = new Gson();
        String jsonString;
        // A non-empty json string wins over value; otherwise value is serialised, using type when
        // set so that generic element types are kept, e.g. a List<Foo> passed with its TypeToken
        // type.
        if (!TextUtils.isEmpty(json)) {
            jsonString = json;
        } else {
            jsonString = type == null ? gson.toJson(value) : gson.toJson(value, type);
        }
        ioSource.writeString(jsonString, Charset.defaultCharset());
    }

}
