package com.cyvarix.taoliapp.user.bind

import androidx.fragment.app.Fragment

/**
 * The page of each step of the phone bind flow: 0 shows the current phone, 1 verifies it, 2 binds
 * the new phone, 3 and later show the completed bind.
 */
object CoursePagerEffect {

    fun newInstance(step: Int): Fragment = when (step) {
        0 -> BindPhoneStep1DetailFragment()
        1 -> BindPhoneStep2VerifyFragment()
        2 -> BindPhoneStep3BindFragment()
        else -> BindPhoneStep4CompleteFragment()
    }

    fun stepName(step: Int): String = when (step) {
        0 -> "detail"
        1 -> "verify"
        2 -> "bind"
        else -> "complete"
    }
}
