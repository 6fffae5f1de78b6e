/*
 * Exposes the subject module to other modules through ISubjectProvide, handing out its home screen
 * fragment.
 */
package com.teldara.subject.provider;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cyvarix.taoliapp.feat.router.provider.ISubjectProvide;
import com.teldara.subject.ui.fragment.SubjectHomeFragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * ARouter registers this provider under the path "/subject/Main", the string lookups must use.
 */
@Route(path = "/subject/Main")
public final class SubjectProvide implements ISubjectProvide {


    /**
     * Nothing needs setting up, so the context, which may be null, is ignored.
     */
    @Override
    public void init(@Nullable Context context) {

    }

    @Override
    @NotNull
    public Fragment getSubjectHomeFragment() {
        return SubjectHomeFragment.Companion.newInstance();
    }
}
