/*
 * Always returns the fragment it was built with, for APIs that take a fragment supplier.
 */
package com.cyvarix.taoliapp.course.oral.unit

import androidx.fragment.app.Fragment

@Suppress("ClassName")
private class FragmentProducer(
    private val fragment: Fragment,
) : Function0<Fragment> {
    override fun invoke(): Fragment = this.fragment
}
