/*
 * Wraps SharedPreferences access by file name: each call opens the named private preferences file
 * from appContext, then reads, writes or removes one key. appContext must be set by init, which
 * AppUtils.init does, before any other call. Writers use commit, so they block the calling thread
 * until the change is saved. Objects are stored as JSON strings made by GsonUtils. getObject reads
 * that string back with an empty-string default and deserializes it to the requested class or
 * type.
 */
package app.thread;

import android.content.Context;
import android.content.SharedPreferences;

import com.github.pelsania.common.GsonUtils;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;
import java.util.Set;

/**
 * SharePerences封装
 */
public class PrefsHelper {

    /**
     * Every method below reads it without a null check.
     */
    public static Context appContext;

    public static void init(Context context) {
        appContext = context;
    }

    // ------------------------------------- SharedPreferences
    public static void clearPrefs(String prefsName) {
        // Removes all keys in the named file. commit writes synchronously; its boolean result is
        // ignored here and in every writer below.
        appContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit().clear().commit();
    }

    public static SharedPreferences.Editor getEditor(String prefsName) {
        // The caller owns this editor and must commit or apply it, otherwise nothing is saved.
        return appContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
    }

    public static Map<String, ?> getAll2(String prefsName) {
        return appContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getAll();
    }

    public static boolean getBoolean2(String prefsName, String key, boolean defValue) {
        return appContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getBoolean(key,
                defValue);
    }

    public static float getFloat2(String prefsName, String key, float defValue) {
        return appContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getFloat(key,
                defValue);
    }

    public static int getInt2(String prefsName, String key, int defValue) {
        return appContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getInt(key,
                defValue);
    }

    public static long getLong2(String prefsName, String key, long defValue) {
        return appContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getLong(key,
                defValue);
    }

    /**
     * 获取对象
     * new TypeToken<List<String>>(){}
     */
    public static <T> T getObject(String prefsName, String key, TypeToken token) {
        // A missing key passes the empty-string default to GsonUtils. token.getType() keeps the
        // full generic type, so a List<String> token keeps its element type instead of the erased
        // List.
        String json = getString2(prefsName, key, "");
        return GsonUtils.fromJsonType(json, token.getType());
    }

    public static <T> T getObject(String prefsName, String key, final Class<T> tClz) {
        // A Class can only describe non-generic targets; use the Type or TypeToken overload for
        // parameterized types.
        String json = getString2(prefsName, key, "");
        return GsonUtils.fromJsonClass(json, tClz);
    }

    public static <T> T getObject(String prefsName, String key, Type type) {
        String json = getString2(prefsName, key, "");
        return GsonUtils.fromJsonType(json, type);
    }

    public static String getString2(String prefsName, String key, String defValue) {
        return appContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getString(key,
                defValue);
    }

    public static Set<String> getStringSet2(String prefsName, String key, Set<String> defValue) {
        return appContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getStringSet(key,
                defValue);
    }

    /**
     * Check to see if there are any shared preferences saved with the desired key.
     */
    public static boolean contains2(String prefsName, String key) {
        return appContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE).contains(key);
    }

    public static void putFloat(String prefsName, String key, float value) {
        SharedPreferences.Editor editor = appContext
                .getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
        editor.putFloat(key, value);
        editor.commit();
    }

    public static void putInt(String prefsName, String key, int value) {
        SharedPreferences.Editor editor = appContext
                .getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public static void putLong(String prefsName, String key, long value) {
        SharedPreferences.Editor editor = appContext
                .getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
        editor.putLong(key, value);
        editor.commit();
    }

    public static void putObject(String prefsName, String key, Object value) {
        // The JSON is saved through putString, so it shares the file with plain strings and
        // getString2 on the same key returns the raw JSON.
        String json = GsonUtils.toJson(value);
        putString(prefsName, key, json);
    }

    public static void putString(String prefsName, String key, String value) {
        SharedPreferences.Editor editor = appContext
                .getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        editor.commit();
    }

    public static void putStringSet(String prefsName, String key, Set<String> value) {
        SharedPreferences.Editor editor = appContext
                .getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
        editor.putStringSet(key, value);
        editor.commit();
    }

    public static void putBoolean(String prefsName, String key, boolean value) {
        SharedPreferences.Editor editor = appContext
                .getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static void putObject2(String prefsName, String key, Object value) {
        // Follows the same serialize-then-putString path as putObject.
        String json = GsonUtils.toJson(value);
        putString(prefsName, key, json);
    }

    public static void remove2(String prefsName, String key) {
        // Removing a key that is not present still commits without error.
        appContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit().remove(key)
                .commit();
    }

    /**
     * Toggle the boolean value of a desired key, starting from defValue if it does not exist, and return the new value.
     */
    public static boolean toggleBoolean(String prefsName, String key, boolean defValue) {
        SharedPreferences prefs = appContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        // With no stored value and defValue false, b becomes true and is saved; the next call
        // reads true and saves false.
        boolean b = !prefs.getBoolean(key, defValue);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, b);
        editor.commit();
        return b;
    }

}
