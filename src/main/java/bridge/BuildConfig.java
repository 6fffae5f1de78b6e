package bridge;

public final class BuildConfig {
    public static final boolean debugEnabled = false;

    public static final String appPackageName = "com.example.learning.jxn";

    public static final String buildType = "release";
}
