/*
 * Stat-meta provider registered with ARouter: getMetaValue answers with StatManager's channel,
 * read on every call, and init needs no setup.
 */
package com.cyvarix.taoliapp.stat;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cyvarix.taoliapp.feat.exporter.StatMetaProvider;

import app.stat.StatManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Route(path = "/app/exporter/stat-meta")
public final class StatMetaInjector implements StatMetaProvider {

    @NotNull
    @Override
    public String getMetaValue() {
        return StatManager.INSTANCE.getChannel();
    }

    @Override
    public void init(@Nullable Context context) {
        // No need to implement
    }
}
