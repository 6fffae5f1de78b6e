/*
 * Inflates the oral unit list fragment's view binding through its generated binding class, wrapped
 * as a three-argument function object so it can be passed wherever an inflate callback is
 * expected.
 */
package com.cyvarix.taoliapp.course.oral.unit

import android.view.LayoutInflater
import android.view.ViewGroup

import com.cyvarix.taoliapp.databinding.CourseOralUnitListFragmentBinding

// 口语模块
@Suppress("FunctionName")
internal object BindingInflater
    : Function3<LayoutInflater, ViewGroup?, Boolean, CourseOralUnitListFragmentBinding> {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean,
    ): CourseOralUnitListFragmentBinding {
        return CourseOralUnitListFragmentBinding.inflate(inflater, parent, attachToParent)
    }
}
