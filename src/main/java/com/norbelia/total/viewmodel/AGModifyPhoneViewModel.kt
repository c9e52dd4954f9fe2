package com.norbelia.total.viewmodel

import android.content.Context
import app.resources.ResourceIds
import com.norbelia.total.interfacee.net.AGBottomApi
import com.norbelia.total.interfacee.net.AccountAndSafeApi

/** Moves the signed-in account to another phone, proven by the code texted to it. */
class AGModifyPhoneViewModel(
    private val context: Context,
    private val api: AccountAndSafeApi,
    private val bottomApi: AGBottomApi,
) : ModifyAccountViewModel() {

    /** The area code the last code was sent with; the change is submitted under it. */
    private var areaCode = ""

    fun sendVerificationCode(phone: String, areaCode: String) {
        if (!phone.matches(Regex("\\d{5,15}")) || !areaCode.matches(Regex("\\d{1,4}"))) {
            _modificationState.value = ModificationState.Error(ResourceIds.invalidPhoneNumber)
            return
        }
        this.areaCode = areaCode
        sendCode { bottomApi.sendSmsCode(mapOf("phone_number" to phone, "area_code" to areaCode)) }
    }

    fun modifyPhoneNumber(phone: String, code: String) {
        modify { api.modifyPhone(mapOf("phone_number" to phone, "area_code" to areaCode, "code" to code)) }
    }
}
