/*
 * Returns the fragment it was built with, acting as a zero-argument owner producer.
 */
package com.cyvarix.taoliapp.user.mine

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

internal class ViewModelsFragmentLambda(private val fragment: Fragment) :
    Lambda<Fragment>(0),
    Function0<Fragment> {

    override fun invoke(): Fragment = fragment
}
