/*
 * Checks strings against fixed regular expressions. Each check requires the whole string to match,
 * so partial matches fail.
 */
package com.norbelia.total.utils

//校验工具类
object ValidatorUtils {
    //校验邮箱
    fun isEmail(email: String): Boolean {
        val pattern = Regex("[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,4}")
        return email.isNotEmpty() && pattern.matches(email)
    }

    //校验手机号
    fun isPhone(phone: String): Boolean {
        val pattern = Regex("^1\\d{10}$")
        return phone.isNotEmpty() && pattern.matches(phone)
    }

    //校验QQ
    fun isQq(qq: String): Boolean {
        // Accepts five to twelve digits with no leading zero.
        val pattern = Regex("^[1-9]\\d{4,11}$")
        return qq.isNotEmpty() && pattern.matches(qq)
    }

    //校验微信
    fun isWeChat(weChat: String): Boolean {
        // Accepts six to twenty characters, starting with a letter.
        val pattern = Regex("^[a-zA-Z][-_a-zA-Z0-9]{5,19}$")
        return weChat.isNotEmpty() && pattern.matches(weChat)
    }
}
