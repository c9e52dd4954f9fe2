package com.norbelia.total.bean

/** The server's answer to a login: the token it issued and the user it belongs to. */
class V2LoginData(val token: String, val user_info: AGV2UserInfo?)
