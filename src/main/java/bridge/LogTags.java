package bridge;

import org.jetbrains.annotations.NotNull;

/**
 * One tag for log output; log filters must match this exact text.
 */
public final class LogTags {
    @NotNull
    public static final String logTag = "JXN";
}
