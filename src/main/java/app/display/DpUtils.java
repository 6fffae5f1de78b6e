/*
 * Converts density-independent units to pixels and reads the screen width, both from the context's
 * display metrics.
 */
package app.display;

import android.content.Context;

public final class DpUtils {
    public static int dipToPixels(Context context, double dipFlaot) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds the result: 10 dp at density 2.75 is 27.5 + 0.5, so 28
        // pixels.
        return (int) (dipFlaot * scale + 0.5);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
