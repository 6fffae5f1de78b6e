/*
 * Always returns the fragment it was built with, on every call.
 */
package com.cyvarix.taoliapp.roadmap.main

import androidx.fragment.app.Fragment

class FragmentOwnerProvider(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke() = fragment
}
