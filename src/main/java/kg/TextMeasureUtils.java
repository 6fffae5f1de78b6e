package kg;

import android.text.TextPaint;
import android.text.TextUtils;

/**
 * Text helpers of the auto-sizing text view: whether a text is one line, the text prepared for a
 * one-line measure, and a text cut to a width.
 */
public final class TextMeasureUtils {

    private TextMeasureUtils() {
    }

    /** True when the text holds no line break. */
    public static boolean isSingleLine(String text) {
        return text == null || text.indexOf('\n') < 0;
    }

    /** The text with its line breaks taken out, so that it measures as one line. */
    public static String prepareForMeasure(String text) {
        return text == null ? "" : text.replace("\r", "").replace("\n", "");
    }

    /** The text cut at the end (with an ellipsis) so that it fits the width with this paint. */
    public static String fitToWidth(String text, float width, TextPaint paint) {
        if (text == null) return "";
        return TextUtils.ellipsize(text, paint, width, TextUtils.TruncateAt.END).toString();
    }
}
