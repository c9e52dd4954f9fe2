package com.norbelia.total.bean

/** Posted on the EventBus when the user logs out. */
class SignOut
