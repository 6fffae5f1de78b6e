/*
 * Returns the fragment it was built with, unchanged, on every call.
 */
package com.cyvarix.taoliapp.course.pager

import androidx.fragment.app.Fragment

internal class FragmentProducer(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
