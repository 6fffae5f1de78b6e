package com.cyvarix.taoliapp.stat;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cyvarix.taoliapp.feat.exporter.StatMetaProvider;

import app.stat.StatManager;

import tn.k_2;
import tn.l_2;

/**
 * The router looks up the stat meta provider by this path; the value it hands out is the current
 * stats channel.
 */
@Route(path = "/app/exporter/stat-meta")
public final class StatMetaInjector implements StatMetaProvider {

    @k_2
    @Override
    public String getMetaValue() {
        // Read on each call, so a later change of channel shows up here.
        return StatManager.INSTANCE.getChannel();
    }

    @Override
    public void init(@l_2 Context context) {
        // No need to implement
    }
}
