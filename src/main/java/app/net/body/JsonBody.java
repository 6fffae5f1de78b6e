package app.net.body;

import android.text.TextUtils;

import com.google.gson.Gson;

import en.k_2;

import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.charset.Charset;

import nm.d0_2;
import nm.x_2;

public class JsonBody<T> extends d0_2 {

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
    public x_2 b() {
        return x_2.j("application/json; charset=utf-8");
    }

    @Override
    public void r(k_2 ioSource) throws IOException {
        Gson gson = new Gson();
        String jsonString;
        if (!TextUtils.isEmpty(json)) {
            jsonString = json;
        } else {
            jsonString = type == null ? gson.toJson(value) : gson.toJson(value, type);
        }
        ioSource.s0(jsonString, Charset.defaultCharset());
    }

}
