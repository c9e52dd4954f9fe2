package com.norbelia.total.bean

/** A WeChat user the server does not know yet, posted so the login screen can bind a phone to it. */
class ThirdParty(val openid: String, val nickname: String?)
