/*
 * Exposes one application-wide Context, stored by init, through static helpers for resources,
 * package and manifest data, app directories, device identifiers, unit conversion and screen size.
 * init must run before the other helpers, because they dereference the stored context; it also
 * passes the same context to PrefsHelper. Color and string lookups can go through two static
 * caches keyed by resource id. Screen width and height are measured lazily and together.
 * Package-manager lookups that can fail are caught and mapped to fallback values such as null, "",
 * 0, "1.0.0", 1 or false instead of being thrown.
 */
package app.thread;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.AssetManager;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BaseBundle;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.github.pelsania.common.BitmapUtils;
import com.github.pelsania.common.IoUtils;
import com.github.pelsania.common.Md5Util;

import java.io.File;
import java.io.InputStream;

public class AppUtils {
    /**
     * Set only by init; the helpers below read it without a null check, so calling them before
     * init throws NullPointerException.
     */
    public static Context context;
    // 缓存颜色索引
    public static final SparseIntArray colorCache = new SparseIntArray();
    // 缓存字符串
    public static final SparseArray<String> stringCache = new SparseArray<>();

    /**
     * A value of 0 means not measured yet; initScreenSize fills this field and screenHeight in the
     * same call.
     */
    public static int screenWidth;
    public static int screenHeight;

    /**
     * Also hands the same context to PrefsHelper, which is what lets SpSettings read and write
     * preferences.
     */
    public static void init(Context context) {
        AppUtils.context = context;
        PrefsHelper.init(context);
    }

    public static Context getContext() {
        return context;
    }

    /**
     * Get current package name
     */
    public static String getPackageName() {
        return context.getPackageName();
    }

    public static Resources getResources() {
        return context.getResources();
    }

    public static AssetManager getAssets() {
        return context.getAssets();
    }

    public static ContentResolver getContentResolver() {
        return context.getContentResolver();
    }

    public static DisplayMetrics getDisplayMetrics2() {
        return context.getResources().getDisplayMetrics();
    }

    public static ApplicationInfo getApplicationInfo2() {
        return context.getApplicationInfo();
    }

    /**
     * Hashes only the first signing certificate to MD5 hex; an unknown package, or a missing or
     * empty signature array, throws inside the try and leaves the empty-string result.
     */
    public static String getSignatureHash(String pkgName) {
        String hash = "";
        try {
            Signature[] signatures = getPackageManager().getPackageInfo(pkgName,
                    PackageManager.GET_SIGNATURES).signatures;
            hash = Md5Util.md5HexBytes(signatures[0].toByteArray());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hash;
    }

    /**
     * Get the system service for the current application
     *
     */
    @SuppressWarnings("unchecked")
    public static <T> T getSystemService(String name) {
        // The cast is unchecked, so asking for the wrong type fails with ClassCastException at the
        // caller's assignment, not here.
        return (T) context.getSystemService(name);
    }

    public static PackageManager getPackageManager() {
        return context.getPackageManager();
    }

    /**
     * Get the application File directory object
     */
    public static File getFilesDir() {
        return context.getFilesDir();
    }

    /**
     * Access the application cache directory object
     */
    public static File getCacheDir() {
        return context.getCacheDir();
    }

    /**
     *
     * @see android.content.Context#getExternalCacheDir()
     */
    public static File getExternalCacheDir() {
        return context.getExternalCacheDir();
    }

    /**
     *
     * @see android.content.Context#getExternalFilesDir(String)
     */
    public static File getExternalFilesDir(String type) {
        return context.getExternalFilesDir(type);
    }

    /**
     * Access to the application data directory object
     */
    public static File getDir(String name, int mode) {
        return context.getDir(name, mode);
    }

    /**
     * Returns the whole asset as text, or null if it cannot be opened or read; finally hands the
     * stream to closeQuietly on every path, including when open threw and is is still null.
     */
    public static String readAssetText(String file) {
        InputStream is = null;
        try {
            is = getAssets().open(file);
            return IoUtils.toText(is);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            IoUtils.closeQuietly(is);
        }
    }

    public static float getDimension2(int id) {
        return getResources().getDimension(id);
    }

    public static int[] getIntArray2(int id) {
        return getResources().getIntArray(id);
    }


    public static String getFormattedString(int id, Object... args) {
        // args fill the format placeholders of the string resource, in the same way as
        // String.format.
        return context.getString(id, args);
    }

    public static String[] getStringArray(int id) {
        return getResources().getStringArray(id);
    }

    /**
     * Falls back to "1.0.0" only when this app's own package cannot be found.
     */
    public static String getVersionName() {
        try {
            PackageInfo pinfo = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            return pinfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "1.0.0";
    }

    /**
     * Returns 1 when the package lookup fails.
     */
    public static int getVersionCode() {
        try {
            PackageInfo pinfo = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            return pinfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return 1;
    }


    public static int getDimensionPixelOffset2(int id) {
        return getResources().getDimensionPixelOffset(id);
    }

    public static int getDimensionPixelSize2(int id) {
        return getResources().getDimensionPixelSize(id);
    }

    public static String getMetaDataString(String key) {
        // A null key, a missing bundle, an absent key or a failed lookup all give null.
        if (key == null) {
            return null;
        }
        String ret = null;
        try {
            ApplicationInfo ai = getPackageManager().getApplicationInfo(
                    getPackageName(), PackageManager.GET_META_DATA);
            BaseBundle bundle = ai != null ? ai.metaData : null;
            if (bundle != null) {
                ret = bundle.getString(key);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Same lookup as getMetaDataString, but every failure case returns 0, so a stored 0 cannot be
     * told apart from a missing key.
     */
    public static int getMetaDataInt(String key) {
        if (key == null) {
            return 0;
        }
        int ret = 0;
        try {
            ApplicationInfo ai = getPackageManager().getApplicationInfo(
                    getPackageName(), PackageManager.GET_META_DATA);
            BaseBundle bundle = ai != null ? ai.metaData : null;
            if (bundle != null) {
                ret = bundle.getInt(key);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return ret;
    }

    public static float getDensity() {
        return getResources().getDisplayMetrics().density;
    }

    /**
     * Returns 0 if the package lookup fails.
     */
    public static int getTargetSdkVersion() {
        int version = 0;
        try {
            final PackageInfo info = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            version = info.applicationInfo.targetSdkVersion;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    public static String getDeviceId() {
        // Concatenates ANDROID_ID with Build.SERIAL before hashing; string concatenation turns a
        // null ANDROID_ID into the text "null".
        return Md5Util.md5HexString(
                Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID)
                        + Build.SERIAL);
    }

    /**
     * Resolves a theme attribute against the context's theme and returns 0 when it has no color.
     * recycle hands the TypedArray back to the pool, so it must not be read afterwards.
     */
    public static int getColorAttr(int id) {
        int[] attrs = {id};
        TypedArray typedArray = context.obtainStyledAttributes(attrs);
        int color = typedArray.getColor(0, 0);
        typedArray.recycle();
        return color;
    }

    public static int getCachedColor(int id) {
        // SparseIntArray.get yields 0 for a missing id, so 0 serves as the not-cached marker; on a
        // miss the color is loaded once and stored.
        int color = colorCache.get(id);
        if (color == 0) {
            color = getResources().getColor(id);
            colorCache.put(id, color);
        }
        return color;
    }

    public static ColorStateList getColorStateList2(int id) {
        return getResources().getColorStateList(id);
    }

    public static String getCachedString(int id) {
        // null marks a miss; the first call loads the string, and later calls return the stored
        // instance.
        String s = stringCache.get(id);
        if (s == null) {
            s = getResources().getString(id);
            stringCache.put(id, s);
        }
        return s;
    }

    public static Drawable getDrawable2(int id) {
        return getResources().getDrawable(id);
    }

    /**
     * Returns null on any failure, including an unknown package name.
     */
    public static Drawable getAppIcon(String packageName) {
        try {
            ApplicationInfo applicationInfo = getPackageManager().getApplicationInfo(packageName, 0);
            return applicationInfo.loadIcon(getPackageManager());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Same lookup as getAppIcon, then converts the icon to a Bitmap; an exception from either step
     * gives null.
     */
    public static Bitmap getAppIconBitmap(String packageName) {
        try {
            ApplicationInfo applicationInfo = getPackageManager().getApplicationInfo(packageName, 0);
            Drawable imgDrawble = applicationInfo.loadIcon(getPackageManager());
            return BitmapUtils.drawableToBitmap(imgDrawble);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns an empty string when the wifi service or its connection info is unavailable.
     */
    public static String getWifiMacAddress() {
        WifiManager wifi = getSystemService(Context.WIFI_SERVICE);// 获取wifi的连接信息
        WifiInfo info = wifi != null ? wifi.getConnectionInfo() : null;
        if (info != null) {
            return info.getMacAddress();
        }
        return "";
    }

    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeight() {
        return getStatusBarHeight(context);
    }

    public static int getStatusBarHeight(Context context) {
        int result = 0;
        // Looks up the framework dimen by name; getIdentifier returns 0 when it does not exist,
        // which leaves the result at 0.
        int resourceId = context.getResources().getIdentifier(
                "status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public static int spToPx(float sp) {
        // Adding 0.5 before the int cast rounds to the nearest value for non-negative input: 10 sp
        // at scaledDensity 1.75 gives 17.5 + 0.5 = 18.0, cast to 18.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics()) + 0.5);
    }

    public static int pxToSp(float px) {
        // Reverse of spToPx with the same rounding: 35 px at scaledDensity 2.0 gives 17.5 + 0.5 =
        // 18.0, cast to 18.
        final float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (px / scale + 0.5f);
    }

    public static float dpToPxFloat(float spValue) {
        // The argument is converted as dp and the result stays a float with 0.5 added: 10 dp at
        // density 1.5 returns 15.5.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, spValue, context.getResources().getDisplayMetrics()) + 0.5f;
    }

    public static int dpToPx(int spValue) {
        // Rounded to an int by the cast: 10 dp at density 2.625 gives 26.25 + 0.5 = 26.75, cast to
        // 26.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, spValue, context.getResources().getDisplayMetrics()) + 0.5);
    }

    public static int getScreenWidth() {
        if (screenWidth == 0) {
            initScreenSize();
        }
        return screenWidth;
    }

    public static int getScreenHeight() {
        if (screenHeight == 0) {
            initScreenSize();
        }
        return screenHeight;
    }

    /**
     * getRealMetrics reports the full display size, including system bars, and overwrites both
     * fields. The getters call this only while a field is still 0, so a later size change is
     * picked up only if this method is called again.
     */
    public static void initScreenSize() {
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getRealMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
    }

    public static <T extends View> T inflateView(int resource, ViewGroup root) {
        // With a non-null root, this overload attaches the new view and LayoutInflater returns
        // root itself, so T must match the type of root.
        return (T) LayoutInflater.from(context).inflate(resource, root);
    }

    public static <T extends View> T inflateView(int resource, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the inflated view itself is returned and root only supplies its
        // layout parameters.
        return (T) LayoutInflater.from(context).inflate(resource, root, attachToRoot);
    }

    public static int getInteger2(int id) {
        return getResources().getInteger(id);
    }

    /**
     * Returns true when the package manager knows the package; the not-found exception is the
     * false path.
     */
    public static boolean isPackageInstalled(String packageName) {
        try {
            PackageManager packageManager = AppUtils.getContext().getPackageManager();
            packageManager.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }

    // Resolves names like "x.R.drawable.icon" through the resource identifier lookup
    public static int getResourceId(String resource) {
        // Only the last three segments are used: "x.R.drawable.icon" splits into [x, R, drawable,
        // icon], giving type R, subClass drawable and name icon, which are then looked up in this
        // app's package.
        String[] examSplit = resource.split("\\.");
        // Fewer than three segments, or a third-to-last segment other than R, returns 0, the same
        // value getIdentifier returns for an id that is not found.
        if (examSplit.length < 3) {
            return 0;
        }
        String type = examSplit[examSplit.length - 3];
        if (!type.equals("R")) {
            return 0;
        }
        String subClass = examSplit[examSplit.length - 2];
        String name = examSplit[examSplit.length - 1];
        try {
            return getResources().getIdentifier(name, subClass, getPackageName());
        } catch (Exception e) {
            return 0;
        }
    }
}
