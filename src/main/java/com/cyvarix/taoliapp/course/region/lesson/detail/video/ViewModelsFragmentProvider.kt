/*
 * Wraps a fragment as a no-argument function that returns that same fragment on every call.
 */
package com.cyvarix.taoliapp.course.region.lesson.detail.video

import androidx.fragment.app.Fragment

/**
 * 获取目标ViewModel的Fragment
 *
 * @property thisViewModels [Fragment]
 */
class ViewModelsFragmentProvider(private val thisViewModels: Fragment) : () -> Fragment {
    override fun invoke() = thisViewModels
}
