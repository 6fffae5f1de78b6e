/*
 * Effects the Paymax payment screen receives: an error message to show, or navigation to the
 * result with course, order number and status.
 */
package com.cyvarix.taoliapp.pay.paymax

sealed class PaymaxPayEffect {
    class ErrorEffect(val message: String) : PaymaxPayEffect()

    class NavigateEffect(val courseId: String, val orderNum: String, val status: Int) :
        PaymaxPayEffect()
}
