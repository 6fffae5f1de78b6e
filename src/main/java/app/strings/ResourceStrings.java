/*
 * Resolves string resource ids to text, first through an optional StringProvider held in a shared
 * static field and otherwise through the application's resources. Calls that carry format
 * arguments go through the provider's format and then String.format, while calls without them use
 * a plain lookup. The get, formatString and getStringFormat entry points all delegate to
 * getString.
 */
package app.strings;

import android.content.res.Resources;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.blankj.utilcode.util.Utils;

import java.util.IllegalFormatException;

public final class ResourceStrings {

    /**
     * Shared by all callers; when it is null, every lookup falls back to resources.
     */
    public static StringProvider provider;

    public ResourceStrings() {
        throw new UnsupportedOperationException("IxroTorStringUtils not instantiated");
    }

    public static String format(@Nullable String string, Object... args) {
        if (string != null && args != null && args.length > 0) {
            try {
                string = String.format(string, args);
            } catch (IllegalFormatException e) {
                // A bad pattern or argument is only logged, and the unformatted pattern is
                // returned.
                e.printStackTrace();
            }
        }
        return string;
    }

    public static String getString(@StringRes int id, Object... args) {
        // With format arguments the string is formatted; without, it is looked up as it is.
        if (args != null && args.length > 0) {
            return getFormattedString(id, args);
        }
        String value = provider != null ? provider.getString(id) : null;
        // An empty provider result counts as missing, the same as null.
        if (value == null || value.isEmpty()) {
            value = getResourceString(id);
        }
        return value;
    }

    public static String getFormattedString(@StringRes int id, Object... args) {
        String value = provider != null ? provider.format(id, args) : null;
        if (value == null || value.isEmpty()) {
            value = getResourceString(id, args);
        }
        return value;
    }

    public static String getResourceString(@StringRes int id, Object... args) {
        try {
            String string = Utils.getApp().getString(id);
            return format(string, args);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        // A missing resource yields the id's decimal text, so callers get the id rather than null.
        return String.valueOf(id);
    }

    public static String get(@StringRes int id, Object... args) {
        return getString(id, args);
    }

    public static String formatString(@StringRes int id, Object... args) {
        return getString(id, args);
    }

    public static String getStringFormat(@StringRes int id, Object... args) {
        return getString(id, args);
    }

    public static void setProvider(StringProvider provider) {
        ResourceStrings.provider = provider;
    }
}
