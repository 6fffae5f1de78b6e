package app.debug;

import android.content.res.Resources;

public class DebugLog {
    public static final String TAG = "BVP";
    public static boolean debugEnabled = false;

    /** Adds {@code divisor} to {@code position} and takes the remainder; 0 when {@code divisor} is 0. */
    public static int modPositive(int position, int divisor) {
        if (divisor == 0) return 0;
        // Non-negative only when position >= -divisor: (-1, 5) gives 4, but (-7, 5) gives -2.
        return (position + divisor) % divisor;
    }

    /** Convert dp to pixels using screen density. */
    public static int dpToPx(float dp) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        // Adding 0.5 rounds to nearest for non-negative dp: 10dp at density 2.625 is 26.25, giving
        // 26.
        return (int) (dp * density + 0.5f);
    }

    /** Largest multiple of {@code multiplier} that does not exceed 500. */
    public static int floorToDivisor(int multiplier) {
        // A multiplier of 0 throws ArithmeticException; 7 gives 497.
        return 500 - 500 % multiplier;
    }

    public static boolean isDebugEnabled() {
        return debugEnabled;
    }

    public static void debug(String message) {
        if (isDebugEnabled()) {
            logInternal(TAG, message);
        }
    }

    public static void logInternal(String tag, String message) {
        // Only reads the flag; nothing is written.
        isDebugEnabled();
    }

    public static void setDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
    }
}
