/*
 * Wraps a fixed Fragment as a no-argument function that returns that same fragment on every call.
 */
package com.cyvarix.taoliapp.study.video.list

import androidx.fragment.app.Fragment

class FragmentProducer(val fragment: Fragment): Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
