/*
 * Router-registered implementation of IPractiseProvide at the path "/newPractise/Main". It
 * supplies the practice home screen by returning NewPracticeHomeFragment.Companion.newInstance().
 */
package com.teldara.practise.provider;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cyvarix.taoliapp.feat.router.provider.IPractiseProvide;
import com.teldara.practise.ui.fragment.NewPracticeHomeFragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Route(path = "/newPractise/Main")
public final class PractiseProvide implements IPractiseProvide {

    /**
     * Does nothing and accepts a null context, so getPractiseHomeFragment needs no prior setup.
     */
    @Override
    public void init(@Nullable Context context) {

    }

    @NotNull
    @Override
    public Fragment getPractiseHomeFragment() {
        return NewPracticeHomeFragment.Companion.newInstance();
    }
}
