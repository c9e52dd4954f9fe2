package app.vip.dialog

/** A shown dialog, as its content sees it: it can only close it. */
interface DialogHandle {
    fun dismiss()
}
