/*
 * Holds the phone-binding flow state: the current and new numbers, each with a sent and a typed
 * code, and a step counter.
 */
package com.cyvarix.taoliapp.user.bind

data class BindPhoneState(
    val username: String = "",
    val currPhone: String = "",
    val currRemoteVcode: String = "",
    val currInputVcode: String = "",
    val newOemNo: String = "CN",
    val newAreaCode: String = "+86",
    val newPhone: String = "",
    val newRemoteVcode: String = "",
    val newInputVcode: String = "",
    val step: Int = -1,
) {
    val newFullPhone get() = newAreaCode + newPhone
    /**
     * Clamps the following step to 0..4. For example, -1 (the default) gives 0, 2 gives 3, and 3
     * or above gives 4.
     */
    val nextStep
        get() = when {
            step <= -1 -> 0
            step > 3 -> 4
            else -> step + 1
        }

    /**
     * Prints only the step, so the numbers and codes never appear in logs.
     */
    override fun toString(): String {
        return "BindPhoneState(step=${CoursePagerEffect.stepName(step)})"
    }
}
