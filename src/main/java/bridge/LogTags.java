package bridge;

import tn.k_2;

/**
 * One tag for log output; log filters must match this exact text.
 */
public final class LogTags {
    @k_2
    public static final String logTag = "JXN";
}
