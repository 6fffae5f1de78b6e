/*
 * Supplies the wrapped fragment itself on every call, never a different instance.
 */
package com.cyvarix.taoliapp.course.pager

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class FragmentSelfLambda(private val fragment: Fragment) : Lambda<Fragment>(0), () -> Fragment {
    override fun invoke(): Fragment = fragment
}
