/*
 * Adapts PracticeFragmentBinding.inflate to a three-argument function, so it can be passed
 * wherever a (LayoutInflater, parent, attach flag) inflater is expected.
 */
package com.cyvarix.taoliapp.practice

import android.view.LayoutInflater
import android.view.ViewGroup
import com.cyvarix.taoliapp.databinding.PracticeFragmentBinding

internal object PracticeFragmentBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, PracticeFragmentBinding> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): PracticeFragmentBinding {
        return PracticeFragmentBinding.inflate(inflater, parent, attachToParent)
    }
}
