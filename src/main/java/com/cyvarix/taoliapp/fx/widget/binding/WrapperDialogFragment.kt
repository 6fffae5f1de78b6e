package com.cyvarix.taoliapp.fx.widget.binding

/**
 * Dialog是否正在显示
 * **/
fun WrapperDialogFragment?.isDialogShowing(): Boolean {
    // A null receiver counts as not showing; a dialog that is still visible but already being
    // removed also counts as not showing.
    return this != null && (this.dialog?.isShowing == true && !this.isRemoving)
}
