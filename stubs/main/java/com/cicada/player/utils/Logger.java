// Stand-in for the Cicada player utils (com.cicada.player.utils) of the Aliyun player: its log, to logcat.
package com.cicada.player.utils;

import android.content.Context;
import android.util.Log;

public class Logger {
    public enum LogLevel {
        AF_LOG_LEVEL_NONE, AF_LOG_LEVEL_ERROR, AF_LOG_LEVEL_WARNING, AF_LOG_LEVEL_INFO, AF_LOG_LEVEL_DEBUG, AF_LOG_LEVEL_TRACE
    }

    private static final Logger instance = new Logger();
    private static boolean consoleLog;
    private LogLevel level = LogLevel.AF_LOG_LEVEL_INFO;

    public static Logger getInstance(Context context) {
        return instance;
    }

    public void enableConsoleLog(boolean enable) {
        consoleLog = enable;
    }

    public void setLogLevel(LogLevel level) {
        this.level = level;
    }

    /**
     * The level is not checked here, unlike the player's log, which filters messages by it.
     */
    public static void log(String message) {
        if (consoleLog) {
            Log.d("Cicada", message);
        }
    }
}
