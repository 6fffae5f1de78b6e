package com.cyvarix.taoliapp.course.oral.lesson.detail.video

import android.view.LayoutInflater
import android.view.ViewGroup
import com.cyvarix.taoliapp.databinding.CourseOralLessonDetailStepVideoFragmentBinding

/**
 * The generated binding's three-argument inflate as a value, so callers can pass it where a
 * (LayoutInflater, ViewGroup?, Boolean) -> binding is expected.
 */
object BindingInflater :
    Function3<LayoutInflater, ViewGroup?, @kotlin.jvm.JvmSuppressWildcards Boolean, com.cyvarix.taoliapp.databinding.CourseOralLessonDetailStepVideoFragmentBinding> {
    fun inflateBinding(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, attachToParent: Boolean): com.cyvarix.taoliapp.databinding.CourseOralLessonDetailStepVideoFragmentBinding {
        return CourseOralLessonDetailStepVideoFragmentBinding.inflate(layoutInflater, viewGroup, attachToParent);
    }

    /**
     * Function3 entry point; it only forwards, so the parent and attach flag reach inflate
     * unchanged.
     */
    override fun invoke(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, attachToParent: Boolean): com.cyvarix.taoliapp.databinding.CourseOralLessonDetailStepVideoFragmentBinding {
        return inflateBinding(layoutInflater, viewGroup, attachToParent)
    }
}
