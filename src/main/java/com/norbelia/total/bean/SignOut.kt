package com.norbelia.total.bean

/** Posted on the EventBus when the user logs out; type "sign_out" for a sign-out on this device. */
class SignOut(val type: String = "sign_out")
