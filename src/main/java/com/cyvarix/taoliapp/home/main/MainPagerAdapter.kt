/*
 * Passes the activity and fragment list straight to BaseFragmentStateAdapter and adds no behaviour
 * of its own.
 */
package com.cyvarix.taoliapp.home.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.ixrotor.library.mvvm.base.adapter.BaseFragmentStateAdapter

class MainPagerAdapter(fragmentActivity: FragmentActivity, fragments: List<Fragment>) :
    BaseFragmentStateAdapter(fragmentActivity, fragments)
