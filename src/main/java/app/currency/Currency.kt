package app.currency

/** The languages a currency's names are kept in. */
enum class Language { CHINESE, ENGLISH }

/** A name in Chinese and in English. */
data class LocalizedName(val zh: String, val en: String)

/** A currency: its ISO code, its name and country in both languages, its symbol and flag. */
data class Currency(
    val code: String,
    val name: LocalizedName,
    val country: LocalizedName,
    val symbol: String = "",
    val flag: String = "",
    val isCommon: Boolean = false,
) {
    fun localizedName(language: Language): String = if (language == Language.CHINESE) name.zh else name.en
}
