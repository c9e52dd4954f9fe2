package com.norbelia.total.viewmodel

/** Where a change of phone or e-mail stands, as the modify screens show it. */
sealed class ModificationState {
    object Idle : ModificationState()
    object Loading : ModificationState()
    object CodeSent : ModificationState()
    object Success : ModificationState()
    data class Error(val messageId: Int) : ModificationState()
    data class ErrorStrMsg(val message: String) : ModificationState()
}
