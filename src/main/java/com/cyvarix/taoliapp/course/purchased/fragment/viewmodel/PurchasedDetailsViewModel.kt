/*
 * Adds nothing to BaseViewModel except a private TAG constant.
 */
package com.cyvarix.taoliapp.course.purchased.fragment.viewmodel

import com.ixrotor.library.mvvm.viewmodel.BaseViewModel

class PurchasedDetailsViewModel : BaseViewModel() {

    companion object {
        private const val TAG = "PurchasedDetailsViewModel"
    }
}
