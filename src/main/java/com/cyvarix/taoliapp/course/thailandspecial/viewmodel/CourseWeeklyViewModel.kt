/*
 * A view model adding nothing to BaseViewModel except a log tag.
 */
package com.cyvarix.taoliapp.course.thailandspecial.viewmodel

import com.ixrotor.library.mvvm.viewmodel.BaseViewModel

class CourseWeeklyViewModel : BaseViewModel() {

    companion object {
        const val TAG = "CourseWeeklyViewModel"
    }
}
