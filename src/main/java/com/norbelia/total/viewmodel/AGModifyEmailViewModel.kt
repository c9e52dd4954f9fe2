/*
 * Builds the request maps for the two steps of an e-mail change and hands them to the sendCode and
 * modify helpers it inherits from ModifyAccountViewModel.
 */
package com.norbelia.total.viewmodel

import android.content.Context
import com.norbelia.total.interfacee.net.AGBottomApi
import com.norbelia.total.interfacee.net.AGUserApi
import com.norbelia.total.interfacee.net.AccountAndSafeApi

/** Moves the signed-in account to another e-mail address, proven by the code mailed to it. */
class AGModifyEmailViewModel(
    private val context: Context,
    private val api: AccountAndSafeApi,
    private val bottomApi: AGBottomApi,
    private val userApi: AGUserApi,
) : ModifyAccountViewModel() {

    fun sendEmailCode(email: String) {
        sendCode { userApi.sendEmailCode(mapOf("email" to email.trim(), "type" to "modify_email")) }
    }

    fun modifyEmail(email: String, code: String) {
        // Both steps trim the address, so stray spaces cannot make the address being changed
        // differ from the one the code went to.
        modify { api.modifyEmail(mapOf("email" to email.trim(), "code" to code.trim())) }
    }
}
