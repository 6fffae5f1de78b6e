/*
 * Declares an ARouter provider for the in-app locale: it reports language and region codes and
 * whether localization is active, and applies the locale to a context and an optional view.
 */
package com.cyvarix.taoliapp.feat.exporter;

import android.content.Context;
import android.view.View;

import com.alibaba.android.arouter.facade.template.IProvider;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 应用内多语言（应用内切换的区域，用于文案与本地化）
 */
public interface I18nProvider extends IProvider {

    @NotNull
    String getLanguageCode();

    @NotNull
    String getRegionCode();

    boolean isLocalized();

    /**
     * 应用应用内本地化到指定 context 和可选的根 view
     */
    void applyLocale(@Nullable Context context, @Nullable View rootView);
}
