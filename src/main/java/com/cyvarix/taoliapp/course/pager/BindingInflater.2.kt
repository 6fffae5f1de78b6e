package com.cyvarix.taoliapp.course.pager

import android.view.LayoutInflater
import android.view.ViewGroup
import com.cyvarix.taoliapp.databinding.CoursePagerRoadmapFragmentBinding

/** 填充入口 */
val BindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> CoursePagerRoadmapFragmentBinding =
    CoursePagerRoadmapFragmentBinding::inflate
