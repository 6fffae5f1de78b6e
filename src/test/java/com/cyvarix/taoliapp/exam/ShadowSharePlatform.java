package com.cyvarix.taoliapp.exam;

import cn.sharesdk.framework.Platform;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Keeps what the app hands a ShareSDK platform to share (its title, link and cover), which the ShareSDK stand-in keeps
 * nowhere. Use it with {@code @Config(instrumentedPackages = ["cn.sharesdk.framework"], shadows = [ShadowSharePlatform::class])}
 * and clear {@link #shared} after the test.
 */
@Implements(Platform.class)
public class ShadowSharePlatform {
    public static Platform.ShareParams shared;

    @Implementation
    public void share(Platform.ShareParams shareParams) {
        shared = shareParams;
    }
}
