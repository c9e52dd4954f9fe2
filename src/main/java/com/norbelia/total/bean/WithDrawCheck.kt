package com.norbelia.total.bean

/** What the withdraw screen needs: the ways to withdraw and the user's bound account, if any. */
data class WithDrawCheck(val methods: List<WithDrawMethod> = emptyList(), val accounts: WithDrawAccount? = null)
