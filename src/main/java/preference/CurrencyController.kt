package preference

import controller.AccountController

/** The currencies in use: the chosen default and those of the accounts. */
class CurrencyController(
    private val accountController: AccountController,
    private val preferenceController: PreferenceController,
) {

    /** The currency set in the settings, else the default account's, else CNY. */
    fun readDefaultCurrency(): String = preferenceController.readDefaultCurrency()
        ?: accountController.readDefaultAccount()?.currency
        ?: DEFAULT_CURRENCY

    /** The default currency first, then those of the active accounts, each once. */
    fun readAll(): List<String> =
        (listOf(readDefaultCurrency()) + accountController.readActiveAccounts().map { it.currency }).distinct()

    companion object {
        const val DEFAULT_CURRENCY = "CNY"
    }
}
