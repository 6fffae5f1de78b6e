/*
 * Reads and writes JSON with one shared Gson instance, from files, gzip files, strings or parsed
 * JsonElement trees. File readers load bytes with FileUtils.readBytesByPath, decode them with the
 * platform default charset and parse; writers serialize and pass the bytes to
 * FileUtils.writeBytes, with writeGzipPath compressing through GzipUtils first. Every method turns
 * an exception into a printed stack trace and a null or false result, so callers cannot tell a
 * missing file from bad JSON.
 */
package com.github.pelsania.common;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Type;

import app.async.Logger2;

public class GsonUtils {

    /**
     * A Gson instance is thread-safe once built, so this single instance serves all calls.
     */
    public static final Gson GSON;

    static {
        GSON = new Gson();
    }

    /**
     * The TypeToken carries a full generic type, such as a list of some element class, which a
     * plain Class cannot express; it is unwrapped with getType before parsing.
     */
    public static <T> T readFile(File jsonFile, TypeToken type) {
        return readPath(jsonFile.getAbsolutePath(), type);
    }

    public static <T> T readFileType(File jsonFile, Type type) {
        return readPathType(jsonFile.getAbsolutePath(), type);
    }

    /**
     * Returns null when no bytes are read or when the text does not parse into the requested type.
     */
    public static <T> T readPath(String path, TypeToken type) {
        byte[] bytes = FileUtils.readBytesByPath(path);
        if (null != bytes) {
            try {
                return GSON.fromJson(new String(bytes), type.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public static <T> T readPathClass(String path, Class<T> clz) {
        byte[] bytes = FileUtils.readBytesByPath(path);
        if (null != bytes) {
            try {
                return GSON.fromJson(new String(bytes), clz);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public static <T> T readPathType(String path, Type type) {
        byte[] bytes = FileUtils.readBytesByPath(path);
        if (null != bytes) {
            try {
                return GSON.fromJson(new String(bytes), type);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * The whole file is unzipped in memory before parsing; if gunzip gives null, new String throws
     * and the catch turns that into a null result.
     */
    public static <T> T readGzipPath(String path, Class<T> clz) {
        byte[] bytes = FileUtils.readBytesByPath(path);
        if (null != bytes) {
            try {
                byte[] uncompressedData = GzipUtils.gunzip(bytes, 0, bytes.length);
                return GSON.fromJson(new String(uncompressedData), clz);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public static <T> T fromElementToken(JsonElement element, TypeToken type) {
        return fromElementType(element, type.getType());
    }

    /**
     * Gives null when the tree's shape does not match cls, for example a JSON array given for a
     * plain object class.
     */
    public static <T> T fromElementClass(JsonElement element, Class<T> cls) {
        try {
            return GSON.fromJson(element, cls);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static <T> T fromElementType(JsonElement element, Type type) {
        try {
            return GSON.fromJson(element, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static <T> T fromJsonToken(String json, TypeToken type) {
        return fromJsonType(json, type.getType());
    }

    public static <T> T fromJsonClass(String json, Class<T> cls) {
        try {
            return GSON.fromJson(json, cls);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static <T> T fromJsonType(String json, Type type) {
        try {
            return GSON.fromJson(json, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    // 不输出 null 字段
    public static boolean writeFile(File file, Object obj) {
        return writePath(file.getAbsolutePath(), obj);
    }

    // 不输出 null 字段
    public static boolean writePath(String path, Object obj) {
        try {
            return FileUtils.writeBytes(path, GSON.toJson(obj).getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * json.getBytes() is encoded again for each use with the same default charset, so the lengths
     * agree; the debug line logs the compressed size, then the uncompressed size. Returns false
     * when compression gives null or the write fails.
     */
    public static boolean writeGzipPath(String path, Object obj) {
        try {
            String json = GSON.toJson(obj);
            byte[] compressedData = GzipUtils.gzipCompress(json.getBytes(), 0, json.getBytes().length);
            if (null == compressedData) {
                return false;
            }

            Logger2.INSTANCE.debug("onInvisible toGzipFile use %d, %d", compressedData.length, json.getBytes().length);
            return FileUtils.writeBytes(path, compressedData);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns null only if Gson throws; a null obj is written as the JSON text null.
     */
    public static String toJson(Object obj) {
        try {
            return GSON.toJson(obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String toJsonType(Object obj, Type type) {
        try {
            return GSON.toJson(obj, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
