package com.norbelia.total.bean

/** A one-key login's result: the carrier's token for this phone, the carrier, the SDK's answer. */
class LoginResult(val token: String, val vendorName: String, val rawJson: String)
