/*
 * Exposes the app channel to other modules as a ChannelProvider registered under a router path,
 * forwarding each request to ChannelManager.
 */
package com.cyvarix.taoliapp.manager;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cyvarix.taoliapp.feat.exporter.ChannelProvider;

import app.common.ChannelManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Route(path = "/app/exporter/channel")
public final class ChannelInjector implements ChannelProvider {

    /**
     * Needs no setup; the context is ignored and may be null.
     */
    @Override
    public void init(@Nullable Context context) {
    }

    @Override
    @NotNull
    public String getChannel() {
        return ChannelManager.INSTANCE.getChannel();
    }
}
