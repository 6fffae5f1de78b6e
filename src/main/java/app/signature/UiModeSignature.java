/*
 * Glide Key pairing the app-version key with the night-mode bits of the current configuration, so
 * cached images differ between light and dark mode. create fetches the cached version key from
 * AppVersion; digest, equality and hash code all use both parts.
 */
package app.signature;

import android.content.Context;
import android.content.res.Configuration;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.Util;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * {@link Key} implementation that combines the application version key with the
 * night mode bits of the current UI mode.
 */
public final class UiModeSignature implements Key {
    public final int uiMode;
    public final Key key;

    public UiModeSignature(int uiMode, Key key) {
        this.uiMode = uiMode;
        this.key = key;
    }

    @NonNull
    public static Key create(@NonNull Context context) {
        Key signature = AppVersion.getSignature(context);
        Configuration configuration = context.getResources().getConfiguration();
        int nightMode = configuration.uiMode;
        // Masking keeps only the night bits, so other UI mode bits such as the device type do not
        // split the cache.
        int uiMode = nightMode & android.content.res.Configuration.UI_MODE_NIGHT_MASK;

        return new UiModeSignature(uiMode, signature);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The wrapped key's bytes go in first, then uiMode as four big-endian bytes.
        key.updateDiskCacheKey(messageDigest);
        ByteBuffer buffer = ByteBuffer.allocate(4);
        buffer.putInt(uiMode);
        messageDigest.update(buffer.array());
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof UiModeSignature) {
            UiModeSignature that = (UiModeSignature) o;
            return uiMode == that.uiMode && key.equals(that.key);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Util.hashCode(key, uiMode);
    }
}
