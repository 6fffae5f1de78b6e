/*
 * Static pass-throughs kept for older callers: each method forwards its arguments unchanged to the
 * matching SecureStore method and returns its result.
 */
package app.ssl.legacy;

import android.content.Context;

import q7.SecureStore;

@Deprecated
public abstract class LegacySecureStore {

    @Deprecated
    public static boolean saveEncrypted(Context ctx, String alias, String key, String encrypted) {
        return SecureStore.save(ctx, alias, key, encrypted);
    }

    @Deprecated
    public static boolean deleteEncrypted(Context ctx, String alias, String key) {
        return SecureStore.delete(ctx, alias, key);
    }

    /**
     * save and delete take an alias as well as a key, while every load takes only a key.
     */
    @Deprecated
    public static byte[] loadBytes(Context ctx, String key) {
        return SecureStore.loadBytes(ctx, key);
    }

    @Deprecated
    public static String loadString(Context ctx, String key) {
        return SecureStore.loadString(ctx, key);
    }

    @Deprecated
    public static byte[] loadBytesFromStore(Context ctx, String key) {
        return SecureStore.loadBytesFromStore(ctx, key);
    }

    @Deprecated
    public static String loadStringFromStore(Context ctx, String key) {
        return SecureStore.loadStringFromStore(ctx, key);
    }

}
