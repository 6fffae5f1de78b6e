/*
 * Lets a caller hand a Fragment to an implementer that navigates to it.
 */
package com.cyvarix.taoliapp.user.learcollect.callback;

import androidx.fragment.app.Fragment;

import org.jetbrains.annotations.NotNull;

public interface IFragmentNavigator {
    void navigateToFragment(@NotNull Fragment target);
}
