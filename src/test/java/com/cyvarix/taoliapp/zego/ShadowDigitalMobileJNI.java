package com.cyvarix.taoliapp.zego;

import im.zego.digitalmobile.jni.DigitalMobileJNI;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The digital human SDK's native layer (libdigitalmobile) can't load under Robolectric: this shadow
 * of its JNI class loads nothing and keeps what the Java side hands it (the log path, the log lines).
 */
@Implements(DigitalMobileJNI.class)
public class ShadowDigitalMobileJNI {
    static String logPath;
    static final java.util.List<String> logs = new java.util.ArrayList<>();

    @Implementation
    protected static void __staticInitializer__() {
        // the class's own static state, without its System.loadLibrary
        ReflectionHelpers.setStaticField(DigitalMobileJNI.class, "sIsInit", new AtomicBoolean(false));
    }

    @Implementation
    protected static void nativeInit(String path) {
        logPath = path;
    }

    @Implementation
    protected static void nativeLog(int logLevel, String tag, String content) {
        logs.add(tag + ": " + content);
    }

    @Implementation
    protected static void flushNativeLog() {
    }
}
