/*
 * Makes app upgrade checking available through a routed provider: checkUpgrade passes straight to
 * the shared AppUpdate instance's upgradeChecking, and init ignores its context.
 */
package com.cyvarix.taoliapp.upgrade;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cyvarix.taoliapp.feat.exporter.AppUpgradeProvider;

import com.cyvarix.taoliapp.update.AppUpdate;

import org.jetbrains.annotations.Nullable;

/**
 * 版本升级
 */
@Route(path = "/app/exporter/app-upgrade")
public final class AppUpgradeInjector implements AppUpgradeProvider {
    @Override
    public void checkUpgrade() {
        AppUpdate.INSTANCE.upgradeChecking();
    }

    @Override
    public void init(@Nullable Context context) {

    }
}
