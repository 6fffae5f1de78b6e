/*
 * Glide Key combining an id, a timestamp and a version; all three feed the disk cache digest and
 * decide equality and hash code.
 */
package app.signature;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Key;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * A {@link Key} made from an id, a timestamp and a version.
 */
public class KeyedSignature implements Key {
    @NonNull
    public final String id;
    public final long timestamp;
    public final int version;

    public KeyedSignature(@Nullable String id, long timestamp, int version) {
        // A null id is stored as an empty string, so id.equals and getBytes later never see null.
        this.id = id == null ? "" : id;
        this.timestamp = timestamp;
        this.version = version;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Long.SIZE / Byte.SIZE is 8 and Integer.SIZE / Byte.SIZE is 4, so a 12-byte buffer holds
        // the timestamp and then the version, before the id bytes are added.
        messageDigest.update(ByteBuffer.allocate(Long.SIZE / Byte.SIZE + Integer.SIZE / Byte.SIZE)
                .putLong(timestamp)
                .putInt(version)
                .array());
        messageDigest.update(id.getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        KeyedSignature that = (KeyedSignature) o;

        //noinspection SimplifiableIfStatement
        if (timestamp != that.timestamp) {
            return false;
        }
        if (version != that.version) {
            return false;
        }
        return id.equals(that.id);

    }

    @Override
    public int hashCode() {
        int result = id.hashCode();
        // Folds the 64-bit timestamp into 32 bits by XOR of its high and low halves.
        result = 31 * result + (int) (timestamp ^ (timestamp >>> 32));
        result = 31 * result + version;
        return result;
    }
}
