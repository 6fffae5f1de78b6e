package com.cyvarix.taoliapp.course.region.lesson.detail.video

import android.view.LayoutInflater
import android.view.ViewGroup
import com.cyvarix.taoliapp.databinding.CourseRegionLessonDetailStepVideoFragmentBinding

/**
 * 数据绑定
 */
object BindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> CourseRegionLessonDetailStepVideoFragmentBinding
        by CourseRegionLessonDetailStepVideoFragmentBinding::inflate
