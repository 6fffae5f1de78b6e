/*
 * ARouter provider whose implementer must supply a non-null Fragment for the subject home screen.
 */
package com.cyvarix.taoliapp.feat.router.provider;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;

import org.jetbrains.annotations.NotNull;

public interface ISubjectProvide extends IProvider {
    @NotNull
    Fragment getSubjectHomeFragment();
}
