package com.cyvarix.taoliapp.course.pager

import android.view.LayoutInflater
import android.view.ViewGroup
import com.cyvarix.taoliapp.databinding.CoursePagerOralFragmentBinding

/**
 * Inflates the oral pager binding, with the same signature binding-based fragments expect from an
 * inflater function.
 */
object BindingInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> CoursePagerOralFragmentBinding {
    override fun invoke(
        p1: LayoutInflater,
        p2: ViewGroup?,
        p3: Boolean
    ): CoursePagerOralFragmentBinding {
        return CoursePagerOralFragmentBinding.inflate(p1, p2, p3)
    }
}
