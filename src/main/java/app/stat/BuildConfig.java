package app.stat;

public final class BuildConfig {

    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.cyvarix.taoliapp.feat.stat";
    public static final String BUILD_TYPE = "release";
}
