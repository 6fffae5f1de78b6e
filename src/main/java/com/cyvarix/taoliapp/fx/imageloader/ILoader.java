/*
 * Contract for an image-loading backend: init receives a context once, load runs a fully built
 * ImageConfig, and the other methods forward pause, resume, cache clearing and memory signals.
 */
package com.cyvarix.taoliapp.fx.imageloader;

import android.content.Context;
import android.view.View;

public interface ILoader {

    void init(Context context);

    void load(ImageConfig config);

    void pause();

    void resume();

    void clearDiskCache();

    void clearMemory(View view);

    void clearMemory();

    void onTrimMemory(int level);

    void onLowMemory();

}
