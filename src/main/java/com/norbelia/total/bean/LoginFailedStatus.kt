package com.norbelia.total.bean

enum class LoginFailedStatus {
    /** The activity that started the session was finishing or destroyed. */
    ACTIVITY_INVALID,
    EXCEPTION,
    CANCEL
}
