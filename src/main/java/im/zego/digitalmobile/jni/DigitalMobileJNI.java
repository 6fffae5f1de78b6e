/*
 * Java side of the native "digitalmobile" library. It exposes JPEG-to-RGBA reading through a
 * ZDMBufferCache and H264 decoding into a frame buffer. `init` must run before any logging. It
 * picks a log file path, hands it to `nativeInit` once, and then records the device model and
 * product. Until then, `log` drops every message.
 */
package im.zego.digitalmobile.jni;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import im.zego.digitalmobile.utils.ZDMBufferCache;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicBoolean;

public class DigitalMobileJNI {

    public static final String TAG = "DigitalMobileJNI";

    static {
        // The library loads when this class is first initialized, so any static call here fails if
        // the native library cannot be found.
        System.loadLibrary("digitalmobile");
    }

    /**
     * Set only after `nativeInit` returns. It keeps native init to a single run and gates `log`.
     */
    private static final AtomicBoolean sIsInit = new AtomicBoolean(false);

    public static native void nativeLog(int logLevel, String tag, String content);

    public static native void flushNativeLog();

    private static native void nativeInit(String logPath);

    public static native ByteBuffer nativeReadRGBAJpeg(ZDMBufferCache cache, String filepath);
    public static native boolean nativeDecodeH264ToFrames(ByteBuffer frames, String filepath);

    /**
     * Prefers the external app files dir when storage is mounted and otherwise falls back to
     * internal files. A null context yields "", while a dir that cannot be resolved or created
     * yields null; either is passed straight to `nativeInit`.
     */
    private static String getLogPath(Context context) {
        if (context == null) {
            return "";
        }
        File dir = null;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File filesDir = context.getExternalFilesDir(null);
            if (filesDir != null) {
                String path = filesDir.getAbsolutePath();
                if (!TextUtils.isEmpty(path)) {
                    dir = new File(path);
                }
            }
        }

        if (dir == null) {
            File filesDir = context.getFilesDir();
            if (filesDir != null) {
                String path = filesDir.getAbsolutePath();
                if (!TextUtils.isEmpty(path)) {
                    dir = new File(path);
                }
            }
        }

        if (dir == null) {
            return null;
        }
        if (!dir.exists()) {
            // The result of `mkdirs` is ignored, and existence is checked again instead.
            dir.mkdirs();
            if (!dir.exists()) {
                return null;
            }
        }
        return dir.getAbsolutePath() + File.separator + "ZaLog.txt";
    }

    /**
     * `synchronized` stops two threads from both passing the flag check and calling `nativeInit`
     * twice.
     */
    public synchronized static void init(Context context) {
        if (!sIsInit.get()) {
            String logPath = getLogPath(context);
            nativeInit(logPath);
            sIsInit.set(true);

            log(1, TAG, "Device Model: " + Build.DEVICE);
            log(1, TAG, "Device Product: " + Build.PRODUCT);
        }
    }

    public static void log(int logLevel, String tag, String content) {
        if (sIsInit.get()) {
            nativeLog(logLevel, tag, content);
        }
    }
}
