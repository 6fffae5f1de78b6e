/*
 * Holds the Stripe payment screen's paid and waiting flags, order identifiers and client secret.
 */
package com.cyvarix.taoliapp.pay.stripe

data class StripePayState(
    val hadPaid: Boolean = false,
    val waiting: Boolean = false,
    val courseId: String = "",
    val orderNum: String = "",
    val clientSecret: String = ""
)
