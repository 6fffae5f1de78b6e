/*
 * Wraps RoadmapFragmentBinding.inflate in a singleton that is itself a (LayoutInflater,
 * ViewGroup?, Boolean) function, so it can be passed wherever such an inflater function is
 * expected.
 */
package com.cyvarix.taoliapp.roadmap.main

import android.view.LayoutInflater
import android.view.ViewGroup
import com.cyvarix.taoliapp.databinding.RoadmapFragmentBinding

/**
 * RoadmapFragmentBinding.inflate 的函数引用
 *
 */
object RoadmapBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> RoadmapFragmentBinding {
    fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): RoadmapFragmentBinding {
        return com.cyvarix.taoliapp.databinding.RoadmapFragmentBinding.inflate(
            inflater,
            parent,
            attachToParent
        )
    }

    /**
     * Function-type entry point that forwards all three arguments unchanged to inflate.
     */
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): RoadmapFragmentBinding {
        return inflate(inflater, parent, attachToParent)
    }
}
