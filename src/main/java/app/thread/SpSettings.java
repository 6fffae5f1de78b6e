/*
 * Binds PrefsHelper to a single preferences file whose name lives in a static field and defaults
 * to "SpSettings". Each accessor forwards to the matching PrefsHelper method and adds the current
 * prefsName, so the file names stay in one place. Because the name is read at each call,
 * setPrefsName redirects every later read and write across the app.
 */
package app.thread;

import android.content.SharedPreferences;

import java.lang.reflect.Type;
import java.util.Map;
import java.util.Set;

/**
 * SharePerences封装
 */
public class SpSettings {

    /**
     * Public and mutable; forwarding methods read it at call time rather than capturing it.
     */
    public static String prefsName = "SpSettings";
    /**
     * 修改内部SharePerences实例名称
     */
    public static void setPrefsName(String prefsName) {
         // Values already saved under the previous name stay in that file and are no longer
         // visible through this class.
         SpSettings.prefsName = prefsName;
    }
    // ------------------------------------- Preferences
    public static SharedPreferences.Editor getEditor() {
        // The editor targets whichever file prefsName names right now; the caller must commit or
        // apply it.
        return PrefsHelper.getEditor(prefsName);
    }
    public static Map<String, ?> getAll() {
        return PrefsHelper.getAll2(prefsName);
    }
    public static boolean getBoolean(String key, boolean defValue) {
        return PrefsHelper.getBoolean2(prefsName, key, defValue);
    }
    public static float getFloat(String key, float defValue) {
        return PrefsHelper.getFloat2(prefsName, key, defValue);
    }
    public static int getInt(String key, int defValue) {
        return PrefsHelper.getInt2(prefsName, key, defValue);
    }
    public static long getLong(String key, long defValue) {
        return PrefsHelper.getLong2(prefsName, key, defValue);
    }
    public static <T> T getObject(String key, Class<T> cls) {
        // The Class overload suits plain types; use the Type overload below for generic ones such
        // as List<String>.
        return PrefsHelper.getObject(prefsName, key, cls);
    }
    public static <T> T getObject(String key, Type type) {
        return PrefsHelper.getObject(prefsName, key, type);
    }
    public static String getString(String key, String defValue) {
        return PrefsHelper.getString2(prefsName, key, defValue);
    }

    public static Set<String> getStringSet(String key, Set<String> defValue) {
        return PrefsHelper.getStringSet2(prefsName, key, defValue);
    }

    /**
     * Check to see if there are any shared preferences saved with the desired key.
     */
    public static boolean contains(String key) {
        return PrefsHelper.contains2(prefsName, key);
    }

    // ------------------------------------- Modifier
    public static void putFloat(String key, float value) {
        PrefsHelper.putFloat(prefsName, key, value);
    }
    public static void putInt(String key, int value) {
        PrefsHelper.putInt(prefsName, key, value);
    }
    public static void putLong(String key, long value) {
        PrefsHelper.putLong(prefsName, key, value);
    }
    public static void putObject(String key, Object value) {
        // Stored as a JSON string under key and read back with either getObject overload.
        PrefsHelper.putObject(prefsName, key, value);
    }
    public static void putString(String key, String value) {
        PrefsHelper.putString(prefsName, key, value);
    }

    public static void putStringSet(String key, Set<String> value) {
        PrefsHelper.putStringSet(prefsName, key, value);
    }

    public static void putBoolean(String key, boolean value) {
        PrefsHelper.putBoolean(prefsName, key, value);
    }

    // ------------------------------------- Modifier
    public static void putObject2(String key, Object value) {
        // Forwards to PrefsHelper.putObject2, which takes the same JSON path as putObject.
        PrefsHelper.putObject2(prefsName, key, value);
    }
    public static void remove(String key) {
        PrefsHelper.remove2(prefsName, key);
    }
    /**
     * Toggle the boolean value of a desired key, starting from defValue if it does not exist, and return the new value.
     */
    public static boolean toggleBoolean(String key, boolean defValue) {
        // Reads and writes the current prefsName file; the returned value is the one just saved.
        return PrefsHelper.toggleBoolean(prefsName, key, defValue);
    }
}
