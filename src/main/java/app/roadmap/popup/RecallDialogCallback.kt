package app.roadmap.popup

/**
 * What the welcome-back (recall) dialog tells its host: the exchange button was chosen, or the
 * dialog is going away (told on both buttons).
 */
interface RecallDialogCallback {
    fun recall()

    fun dismiss()
}
