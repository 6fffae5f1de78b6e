/*
 * A view model that adds only a log tag to its base class.
 */
package com.cyvarix.taoliapp.subject.viewmodel

import com.ixrotor.library.mvvm.viewmodel.BaseViewModel

class NewSubjectHomeViewModel() : BaseViewModel() {

    companion object{
        const val TAG = "NewSubjectHomeViewModel"
    }

}
