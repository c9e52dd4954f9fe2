package com.norbelia.total.repository

import com.norbelia.total.interfacee.net.AGWithdrawApi

/** The view models' access to AGWithdrawApi; its screens add the calls they make. */
class AGWithdrawRepository(private val api: AGWithdrawApi) {

    suspend fun withDrawCheck() = api.withDrawCheck()

    suspend fun withdrawHistory() = api.withdrawHistory()

    suspend fun bindAccount(methodId: Int, account: String, name: String) =
        api.bindAccount(mapOf("method_id" to methodId, "account" to account, "name" to name))

    suspend fun withdraw(methodId: Int, amount: Float) =
        api.withdraw(mapOf("method_id" to methodId, "amount" to amount))
}
