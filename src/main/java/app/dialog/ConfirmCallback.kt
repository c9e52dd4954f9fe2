package app.dialog

/** What a confirm dialog does once the user confirms. */
fun interface ConfirmCallback {
    fun onConfirm()
}
