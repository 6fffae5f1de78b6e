/*
 * Phone-binding states and events. Verifying and Submit carry a nullable area code and phone,
 * while SubmitPhone requires a non-null areaCode and oemNo.
 */
package com.cyvarix.taoliapp.user.bind

sealed class PhoneBindState {
    object Idle : PhoneBindState()
    class Verifying(val areaCode: String?, val bindPhone: String?) : PhoneBindState()
    object Completed : PhoneBindState()
    class Message(val text: String) : PhoneBindState()
    class SubmitPhone(val areaCode: String, val oemNo: String) : PhoneBindState()
    class InputChanged(val text: String) : PhoneBindState()
    class Submit(val areaCode: String?, val bindPhone: String?) : PhoneBindState()
}
