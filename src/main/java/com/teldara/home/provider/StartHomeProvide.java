/*
 * Exposes the start-home screen through the router. The class is registered at route
 * /startHome/Main as an IStartHomeProvide and hands back the fragment made by StartHomeFragment's
 * companion factory.
 */
package com.teldara.home.provider;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cyvarix.taoliapp.feat.router.provider.IStartHomeProvide;
import com.teldara.home.ui.fragment.StartHomeFragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Route(path = "/startHome/Main")
public final class StartHomeProvide implements IStartHomeProvide {

    /**
     * No setup is done, so the context, even null, is ignored.
     */
    @Override
    public void init(@Nullable Context context) {
    }

    @Override
    @NotNull
    public Fragment getHomeFragment() {
        return StartHomeFragment.Companion.newInstance();
    }
}
