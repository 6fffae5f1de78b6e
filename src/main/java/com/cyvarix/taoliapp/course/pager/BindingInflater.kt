package com.cyvarix.taoliapp.course.pager

import android.view.LayoutInflater
import android.view.ViewGroup
import com.cyvarix.taoliapp.databinding.CoursePagerOralFragmentBinding
import com.cyvarix.taoliapp.databinding.CoursePagerRoadmapFragmentBinding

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

/** 填充入口: the roadmap pager's binding. */
val RoadmapBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> CoursePagerRoadmapFragmentBinding =
    CoursePagerRoadmapFragmentBinding::inflate
