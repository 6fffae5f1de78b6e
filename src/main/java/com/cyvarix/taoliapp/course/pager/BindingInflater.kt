/*
 * Inflates the oral pager fragment's view binding through a reusable function object. The roadmap
 * pager's generated inflate is exposed as a function value of the same shape, so either can be
 * passed where an inflater is expected.
 */
package com.cyvarix.taoliapp.course.pager

import android.view.LayoutInflater
import android.view.ViewGroup
import com.cyvarix.taoliapp.databinding.CoursePagerOralFragmentBinding
import com.cyvarix.taoliapp.databinding.CoursePagerRoadmapFragmentBinding

object BindingInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> CoursePagerOralFragmentBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): CoursePagerOralFragmentBinding {
        // All three arguments go straight to the generated inflate, so attach behaviour is
        // LayoutInflater's own.
        return CoursePagerOralFragmentBinding.inflate(inflater, parent, attachToParent)
    }
}

/** 填充入口: the roadmap pager's binding. */
val RoadmapBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> CoursePagerRoadmapFragmentBinding =
    CoursePagerRoadmapFragmentBinding::inflate
