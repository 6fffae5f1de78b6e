package com.cyvarix.taoliapp.user.learcollect.callback;

import androidx.fragment.app.Fragment;

import tn.k_2;

public interface IFragmentNavigator {
    /**
     * Lets a hosting component take over the fragment switch, so fragments never navigate on their
     * own.
     */
    void navigateToFragment(@k_2 Fragment target);
}
