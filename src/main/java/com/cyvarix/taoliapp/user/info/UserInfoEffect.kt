/*
 * Edit actions carrying a new phone or OEM number, a reset, or a cancel.
 */
package com.cyvarix.taoliapp.user.info

sealed class UserEditAction {
    class PhoneAction(val phone: String) : UserEditAction()
    class OemNoAction(val oemNo: String) : UserEditAction()
    object ResetAction : UserEditAction()
    class CancelAction : UserEditAction()
}
